package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemWallpaperListBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

import xxx.jingmeibizhi.shimei.R;

/**
 * Wallpaper grid items; each must be a StkResBean.
 */
public class WallpaperListAdapter extends BaseDBRVAdapter {

    public WallpaperListAdapter() {
        // 13 is the binding variable id for the resource bean in the item layout.
        super(R.layout.item_wallpaper_list, 13);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder holder, Object o) {
        StkResBean item = (StkResBean) o;
        ((ItemWallpaperListBinding) holder.getDataBinding()).setResBean(item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        // Assumes every holder is a data-binding holder; another holder type throws
        // ClassCastException.
        BaseDataBindingHolder<ItemWallpaperListBinding> bindingHolder = (BaseDataBindingHolder<ItemWallpaperListBinding>) holder;
        StkResBean item = (StkResBean) o;
        bindingHolder.getDataBinding().setResBean(item);
    }

}
