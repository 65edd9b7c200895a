/*
 * Gives screen code typed references to the views of a photo-filter layout and a bindable click
 * listener. The views are an image view, a list, a title bar and an event container. The subclass
 * resolves the views and passes them in, and the abstract setter lets it store the listener.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPhotoFilterBinding extends ViewDataBinding {

    @Bindable
    public View.OnClickListener clickListener;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final StkRecycleView recyclerView;
    @NonNull
    public final MyTitleView titleView;

    /**
     * The subclass passes views in this order, taken from fixed array slots.
     */
    public ActivityPhotoFilterBinding(
        Object _bindingComponent, View _root, int _localFieldCount,
        StkEvent1Container event1Container,
        ImageView imageView,
        StkRecycleView recyclerView,
        MyTitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * The subclass stores the listener in clickListener, both when called directly and through
     * setVariable.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
