/*
 * Binds wallpaper resources into item_wallpaper_list rows; the list activity fills it page by
 * page, replacing the items on page 1 and appending StkResBean items on later pages.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemWallpaperListBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

import xxx.jingmeibizhi.shimei.R;

/**
 * Wallpaper grid items.
 */
public class WallpaperListAdapter extends BaseDBRVAdapter<StkResBean, ItemWallpaperListBinding> {

    public WallpaperListAdapter() {
        super(R.layout.item_wallpaper_list, 13);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemWallpaperListBinding> holder, StkResBean item) {
        // The whole bean goes to the binding, and the row layout picks the fields it shows.
        holder.getDataBinding().setResBean(item);
    }
}
