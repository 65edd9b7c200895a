/*
 * Binds a plain list of strings into rows of the item_collection_history layout, passing each
 * string to its row's data binding as the image URL.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemCollectionHistoryBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import xxx.jingmeibizhi.shimei.R;

/**
 * Shows image URLs.
 */
public class CollectionHistoryAdapter extends BaseDBRVAdapter<String, ItemCollectionHistoryBinding> {

    public CollectionHistoryAdapter() {
        super(R.layout.item_collection_history, 12);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemCollectionHistoryBinding> holder, String item) {
        // No check is made here, so a null or empty string reaches the binding unchanged.
        holder.getDataBinding().setImageUrl(item);
    }
}
