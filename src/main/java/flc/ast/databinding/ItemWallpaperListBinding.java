/*
 * Declares the binding of one picture in a tag's wallpaper list: ivImage and the mResBean
 * variable, whose setter the implementation overrides.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of item_wallpaper_list: One picture of a tag's wallpaper list.
 */
public abstract class ItemWallpaperListBinding extends ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.RoundImageView ivImage;
    @Bindable
    public stark.common.bean.StkResBean mResBean;

    public ItemWallpaperListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView ivImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    /**
     * The implementation stores the bean, notifies property 13 and queues a rebind that loads its
     * URL.
     */
    public abstract void setResBean(@Nullable stark.common.bean.StkResBean resBean);
}
