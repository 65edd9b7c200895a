package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.RightItemBean;
import flc.ast.databinding.ItemRightBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import xxx.jingmeibizhi.shimei.R;

/**
 * Binds RightItemBean items; any other item type fails the cast.
 */
public class RightAdapter extends BaseDBRVAdapter {

    public RightAdapter() {
        // 21 is the binding variable id, the same one LeftAdapter uses.
        super(R.layout.item_right, 21);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder holder, Object o) {
        RightItemBean item = (RightItemBean) o;
        ((ItemRightBinding) holder.getDataBinding()).setItem(item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        BaseDataBindingHolder<ItemRightBinding> bindingHolder = (BaseDataBindingHolder<ItemRightBinding>) holder;
        RightItemBean item = (RightItemBean) o;
        bindingHolder.getDataBinding().setItem(item);

    }
}
