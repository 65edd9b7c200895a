/*
 * Gives screen code typed references to a mosaic-editing layout. It holds the zoomable image view,
 * a mosaic paint view, brush and eraser icons with seek bars, a list, a title bar and an event
 * container. A subclass resolves the views and passes them in. The constructor stores them under
 * field names that differ from several of its parameter names, so the assignments are the only
 * record of which argument fills which field.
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
 * Every view field is final and marked non-null, so each must be supplied once through the
 * constructor.
 */
public abstract class ActivityPicMosaicBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final com.valtaza.imgedit.view.imagezoom.ImageViewTouch ivPicMosaicImage;
    /**
     * Brush and eraser each have an icon and a seek bar, matched by name suffix.
     */
    @NonNull
    public final ImageView ivPicMosaicBrush;
    @NonNull
    public final ImageView ivPicMosaicEraser;
    @NonNull
    public final com.valtaza.imgedit.view.MosaicPaintView mosaicPaintView;
    @NonNull
    public final StkRecycleView rvPicMosaicList;
    @NonNull
    public final android.widget.SeekBar sbPicMosaicBrush;
    @NonNull
    public final android.widget.SeekBar sbPicMosaicEraser;
    @NonNull
    public final MyTitleView titleView;

    /**
     * Generic parameter names such as firstImageView and secondSeekBar get their meaning only from
     * the assignments below.
     */
    public ActivityPicMosaicBinding(
        Object _bindingComponent, View _root, int _localFieldCount,
        StkEvent1Container event1Container,
        com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageViewTouch,
        ImageView firstImageView,
        ImageView secondImageView,
        com.valtaza.imgedit.view.MosaicPaintView mosaicPaintView,
        StkRelativeLayout ivLayout,
        StkRecycleView recyclerView,
        android.widget.SeekBar firstSeekBar,
        android.widget.SeekBar secondSeekBar,
        MyTitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = event1Container;
        // imageViewTouch becomes ivPicMosaicImage and recyclerView becomes rvPicMosaicList.
        this.ivPicMosaicImage = imageViewTouch;
        // The first image view is taken as the brush icon and the second as the eraser icon.
        // Passing them in the other order would swap the two fields.
        this.ivPicMosaicBrush = firstImageView;
        this.ivPicMosaicEraser = secondImageView;
        this.mosaicPaintView = mosaicPaintView;
        this.rvPicMosaicList = recyclerView;
        // The seek bars follow the same order: firstSeekBar is the brush size bar and
        // secondSeekBar the eraser bar.
        this.sbPicMosaicBrush = firstSeekBar;
        this.sbPicMosaicEraser = secondSeekBar;
        this.titleView = titleView;
    }
}
