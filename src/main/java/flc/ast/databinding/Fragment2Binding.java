/*
 * Holds the two RecyclerViews of a fragment layout, rvLeft and rvRight, as final fields set by the
 * constructor, plus a bindable click listener that no setter in this class writes.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class Fragment2Binding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLeft;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRight;
    @Bindable
    public android.view.View.OnClickListener mClickListener;
    public Fragment2Binding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvLeft
        , androidx.recyclerview.widget.RecyclerView rvRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvLeft = rvLeft;
        this.rvRight = rvRight;
    }
}
