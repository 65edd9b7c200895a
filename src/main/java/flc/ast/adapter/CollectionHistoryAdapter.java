package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemCollectionHistoryBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import xxx.jingmeibizhi.shimei.R;

/**
 * Shows image URLs; each item must be a String or the cast fails.
 */
public class CollectionHistoryAdapter extends BaseDBRVAdapter {

    public CollectionHistoryAdapter() {
        // 12 is the binding variable id for the item layout.
        super(R.layout.item_collection_history, 12);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder holder, Object o) {
        String item = (String) o;
        ((ItemCollectionHistoryBinding) holder.getDataBinding()).setImageUrl(item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        // Assumes every holder is a data-binding holder; another holder type throws
        // ClassCastException.
        BaseDataBindingHolder<ItemCollectionHistoryBinding> bindingHolder = (BaseDataBindingHolder<ItemCollectionHistoryBinding>) holder;
        String item = (String) o;
        bindingHolder.getDataBinding().setImageUrl(item);
    }

}
