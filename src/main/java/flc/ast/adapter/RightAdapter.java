/*
 * Binds each RightItemBean into an item_right row by handing the whole bean to the row's data
 * binding, so the layout decides which fields are shown.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.RightItemBean;
import flc.ast.databinding.ItemRightBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import xxx.jingmeibizhi.shimei.R;

/**
 * Binds RightItemBean items.
 */
public class RightAdapter extends BaseDBRVAdapter<RightItemBean, ItemRightBinding> {

    public RightAdapter() {
        super(R.layout.item_right, 21);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRightBinding> holder, RightItemBean item) {
        holder.getDataBinding().setItem(item);
    }
}
