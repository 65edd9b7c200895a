/*
 * Gives screen code typed references to a doodle-drawing layout. It holds the zoomable image view,
 * a drawing view laid over it, brush and eraser icons with matching seek bars, a color list, a
 * surrounding relative layout, a title bar and an event container. The subclass resolves the
 * views, and the constructor stores each under a field name that can differ from its parameter
 * name. The fields are final and fixed at construction.
 */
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
 * Brush and eraser each have an icon and a seek bar, paired by the Brush and Eraser name suffixes.
 */
public abstract class ActivityPicDoodleBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final com.valtaza.imgedit.view.imagezoom.ImageViewTouch imgView;
    @NonNull
    public final ImageView ivDoodleBrush;
    @NonNull
    public final ImageView ivDoodleEraser;
    @NonNull
    public final com.vilyever.drawingview.DrawingView drawingView;
    @NonNull
    public final StkRelativeLayout doodleLayout;
    @NonNull
    public final StkRecycleView rvColor;
    @NonNull
    public final android.widget.SeekBar sbBrush;
    @NonNull
    public final android.widget.SeekBar sbEraser;
    @NonNull
    public final MyTitleView myTitle;

    /**
     * Arguments come from fixed slots in the subclass's mapped view array, in this order.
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
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names map to renamed fields: brushIcon to ivDoodleBrush, eraserIcon to
        // ivDoodleEraser, saveLayout to doodleLayout, colorList to rvColor, and titleView to
        // myTitle.
        this.container = event1Container;
        this.imgView = imageViewTouch;
        this.ivDoodleBrush = brushIcon;
        this.ivDoodleEraser = eraserIcon;
        this.drawingView = drawingView;
        this.doodleLayout = saveLayout;
        this.rvColor = colorList;
        // brushSeekBar and eraserSeekBar are stored as sbBrush and sbEraser, so the icon and seek
        // bar of a tool share a suffix.
        this.sbBrush = brushSeekBar;
        this.sbEraser = eraserSeekBar;
        this.myTitle = titleView;
    }
}
