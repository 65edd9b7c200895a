/*
 * Shows a two-column grid of collected items from a static collect manager and opens the wallpaper
 * details screen for a tapped item. The caller must set the static title and list before starting
 * it. onResume reloads the list every time the screen returns to the front, and a null list leaves
 * the grid empty.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectionHistoryAdapter;
import flc.ast.databinding.ActivityCollectionHistoryBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import stark.common.basic.collect.BaseCollectManager;
import stark.common.basic.event.EventStatProxy;

import xxx.jingmeibizhi.shimei.R;

/**
 * 历史收藏
 */
public class Collection_HistoryActivity extends BaseAc<ActivityCollectionHistoryBinding> {

    public static String title = "";
    /**
     * Static, so every instance shares it and it stays set after the screen closes.
     */
    public static BaseCollectManager list;
    public CollectionHistoryAdapter adapter = new CollectionHistoryAdapter();

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_collection_history;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.titleView.setTvTitle(title);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The first argument matches the two spans set on the layout manager just above.
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, 16));
        mDataBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is handed over through WallpaperDetailsActivity's static url field, set before
        // that screen is started.
        WallpaperDetailsActivity.url= this.adapter.getItem(position);
        startActivity(WallpaperDetailsActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (list != null) {
            adapter.setList(list.getCollectList());
        }
    }

    @Override
    public void initData() {
    }
}
