/*
 * Declares the typed views of a selection screen, a RecyclerView and a title view, plus a bindable
 * click listener whose setter the subclass implements.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final flc.ast.view.MyTitleView titleView;
    @Bindable
    public android.view.View.OnClickListener mClickListener;
    public ActivitySelectBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , flc.ast.view.MyTitleView titleView
    ) {
        // Only copies the two views; the listener field stays null until setClickListener writes
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
