/*
 * Declares the binding of one picker cell: the ivImage picture, the tvCheck mark, and the mMedia
 * and mSelected variables set through abstract setters.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of item_select: one picture or video of the picker, marked while it is chosen.
 */
public abstract class ItemSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvCheck;
    @Bindable
    public com.valtaza.picselect.entity.SelectMediaEntity mMedia;
    /**
     * Stored by setSelected only; tvCheck's visibility comes from the media's isChecked instead.
     */
    @Bindable
    public boolean mSelected;

    public ItemSelectBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivImage
        , android.widget.TextView tvCheck
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvCheck = tvCheck;
    }

    public abstract void setMedia(@Nullable com.valtaza.picselect.entity.SelectMediaEntity media);

    /**
     * The implementation only records the value, without marking the binding dirty.
     */
    public abstract void setSelected(boolean selected);
}
