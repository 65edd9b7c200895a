/*
 * Gives screen code typed references to the views of a photo-crop layout and a bindable click
 * listener. The views include a crop view, a zoomable image view, a list, a title bar and an event
 * container. The subclass finds the views and passes them to the constructor. Screen code sets the
 * listener through the abstract setter, and the subclass also routes it through setVariable.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPhotoClipsBinding extends ViewDataBinding {

    @Bindable
    public View.OnClickListener clickListener;
    @NonNull
    public final com.valtaza.imgedit.view.CropImageView cropImageView;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageViewTouch;
    @NonNull
    public final StkRecycleView recyclerView;
    @NonNull
    public final MyTitleView titleView;

    /**
     * Argument order follows the subclass's array slots, not the field order.
     */
    public ActivityPhotoClipsBinding(
        Object _bindingComponent, View _root, int _localFieldCount,
        com.valtaza.imgedit.view.CropImageView cropImageView,
        StkEvent1Container event1Container,
        com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageViewTouch,
        StkRecycleView recyclerView,
        MyTitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImageView = cropImageView;
        this.event1Container = event1Container;
        this.imageViewTouch = imageViewTouch;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Implemented by the subclass, which stores the listener in the field above.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
