/*
 * Declares the two entries of the favourites and history page, tvCollection and tvHistory, plus
 * their shared click-listener variable. Fragment4BindingImpl fills both entries from slots 1 and
 * 2.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of fragment4: the favourites and history entries.
 */
public abstract class Fragment4Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvCollection;
    @NonNull
    public final android.widget.TextView tvHistory;
    @Bindable
    public android.view.View.OnClickListener mClickListener;

    public Fragment4Binding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView tvCollection
        , android.widget.TextView tvHistory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCollection = tvCollection;
        this.tvHistory = tvHistory;
    }

    /**
     * The Impl applies the listener to both entries at the next rebind. A null listener clears
     * them.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
