package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base type for the doodle screen: a zoomable image, a drawing view, brush and eraser icons with
 * their seek bars, a color list and a save layout.
 */
public abstract class ActivityPicDoodleBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageViewTouch;
    @NonNull
    public final ImageView brushIcon;
    @NonNull
    public final ImageView eraserIcon;
    @NonNull
    public final com.vilyever.drawingview.DrawingView drawingView;
    @NonNull
    public final StkRelativeLayout saveLayout;
    @NonNull
    public final StkRecycleView colorList;
    @NonNull
    public final android.widget.SeekBar brushSeekBar;
    @NonNull
    public final android.widget.SeekBar eraserSeekBar;
    @NonNull
    public final MyTitleView titleView;

    /**
     * The parameter order here decides which slot of the views array fills each field. The Impl
     * constructor must follow it exactly.
     */
    public ActivityPicDoodleBinding(
        Object _bindingComponent, View _root, int _localFieldCount,
        StkEvent1Container event1Container,
        com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageViewTouch,
        ImageView brushIcon,
        ImageView eraserIcon,
        com.vilyever.drawingview.DrawingView drawingView,
        StkRelativeLayout saveLayout,
        StkRecycleView colorList,
        android.widget.SeekBar brushSeekBar,
        android.widget.SeekBar eraserSeekBar,
        MyTitleView titleView
    ) {
        // Must run before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.imageViewTouch = imageViewTouch;
        this.brushIcon = brushIcon;
        this.eraserIcon = eraserIcon;
        this.drawingView = drawingView;
        this.saveLayout = saveLayout;
        this.colorList = colorList;
        this.brushSeekBar = brushSeekBar;
        this.eraserSeekBar = eraserSeekBar;
        this.titleView = titleView;
    }
}
