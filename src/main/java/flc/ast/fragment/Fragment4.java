/*
 * Opens one stored-wallpaper screen from the profile page: the favourites and history buttons each
 * set the screen's title and backing store, then start it. Nothing is loaded here; the opened
 * screen reads the store it is given.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.Collection_HistoryActivity;
import flc.ast.databinding.Fragment4Binding;
import flc.ast.utils.HistoryCollectManager;
import flc.ast.utils.WallpaperCollectManager;

import stark.common.basic.base.BaseNoModelFragment;

import xxx.jingmeibizhi.shimei.R;

/**
 * 我的: favourites and history, each opening the stored wallpapers.
 */
public class Fragment4 extends BaseNoModelFragment<Fragment4Binding> {

    @Override
    public int onCreate() {
        return R.layout.fragment4;
    }

    @Override
    public void initView() {
        // Clicks on tvCollection and tvHistory arrive in onClickCallback; other ids start nothing.
        mDataBinding.setClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // The screen reads its title and store from its static fields.
        switch (view.getId()) {
            case R.id.tvCollection:
                // The title comes from string resources, so it follows the device locale.
                Collection_HistoryActivity.title = getString(R.string.my_collection);
                Collection_HistoryActivity.list = WallpaperCollectManager.getInstance();
                startActivity(Collection_HistoryActivity.class);
                break;
            case R.id.tvHistory:
                Collection_HistoryActivity.title = getString(R.string.my_history);
                Collection_HistoryActivity.list = HistoryCollectManager.getInstance();
                startActivity(Collection_HistoryActivity.class);
                break;
        }
    }

    @Override
    public int getPageType() {
        // Page type 4 ties this fragment to the fourth home tab.
        return 4;
    }
}
