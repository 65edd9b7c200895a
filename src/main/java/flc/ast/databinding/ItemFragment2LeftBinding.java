/*
 * Declares the binding of one category row: the root itemContainer, the tvName text view and the
 * mItem variable, whose setter the implementation overrides.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of item_fragment2_left: one category row of the categories page.
 */
public abstract class ItemFragment2LeftBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout itemContainer;
    @NonNull
    public final android.widget.TextView tvName;
    @Bindable
    public flc.ast.bean.LeftItemBean mItem;

    public ItemFragment2LeftBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout itemContainer
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.tvName = tvName;
    }

    /**
     * The implementation stores the bean, marks it dirty, notifies property 21 and queues a rebind
     * that writes mItem.name into tvName.
     */
    public abstract void setItem(@Nullable flc.ast.bean.LeftItemBean item);
}
