/*
 * Drives a side list in which one row is marked selected. convert styles each row from its bean's
 * selected flag: a white background and 14 text when selected, the theme colour and 12 text
 * otherwise. setSelectedPosition moves that flag from one bean to another and redraws only the two
 * rows involved.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.LeftItemBean;
import flc.ast.databinding.ItemFragment2LeftBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import xxx.jingmeibizhi.shimei.R;

/**
 * Fragment2左侧
 */
public class LeftAdapter extends BaseDBRVAdapter<LeftItemBean, ItemFragment2LeftBinding> {
    public int selectedPosition = 0;

    public LeftAdapter() {
        super(R.layout.item_fragment2_left, 21);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemFragment2LeftBinding> holder, LeftItemBean item) {
        holder.getDataBinding().setItem(item);
        holder.getDataBinding().itemContainer.setBackgroundResource(item.selected ? R.color.white : R.color.theme_activity);
        holder.getDataBinding().tvName.setTextSize(item.selected ? 14 : 12);

        // When row 0 is not selected, it shows the shape_left_adapter drawable in place of the
        // plain colour; mItem here is the bean bound just above.
        if (holder.getBindingAdapterPosition() == 0 && !holder.getDataBinding().mItem.selected) {
            holder.getDataBinding().itemContainer.setBackgroundResource(R.drawable.shape_left_adapter);
        }
    }

    /**
     * For example, with selectedPosition at 0, a call with 3 clears item 0 and marks item 3, and a
     * second call with 3 returns at once; both positions must index existing items.
     */
    public void setSelectedPosition(int position) {
        if (position == selectedPosition) return;
        getItem(selectedPosition).selected = false;
        notifyItemChanged(selectedPosition);

        selectedPosition = position;
        getItem(position).selected = true;
        notifyItemChanged(position);
    }
}
