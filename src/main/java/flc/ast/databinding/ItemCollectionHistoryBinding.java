/*
 * Declares the binding of one stored-wallpaper cell: the rounded ivImage and the mImageUrl
 * variable, with setImageUrl left to the implementation that marks the binding dirty and schedules
 * a rebind.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of item_collection_history: One stored wallpaper of the favourites or history grid.
 */
public abstract class ItemCollectionHistoryBinding extends ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.RoundImageView ivImage;
    @Bindable
    public java.lang.String mImageUrl;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the implementation
     * passes 0.
     */
    public ItemCollectionHistoryBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView ivImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    public abstract void setImageUrl(@Nullable java.lang.String imageUrl);
}
