/*
 * Declares the binding of one categories-grid picture: ivImage and the mItem variable, whose
 * setter the implementation overrides.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of item_right: One picture of the categories grid.
 */
public abstract class ItemRightBinding extends ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.RoundImageView ivImage;
    /**
     * Written by setItem; the picture's URL is taken from its resBean at bind time.
     */
    @Bindable
    public flc.ast.bean.RightItemBean mItem;

    public ItemRightBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView ivImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    public abstract void setItem(@Nullable flc.ast.bean.RightItemBean item);
}
