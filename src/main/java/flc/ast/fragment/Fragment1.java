/*
 * Lists the wallpaper tags fetched through StkResApi in a vertical list and opens a tag's
 * wallpaper list when one is tapped. initView wires the adapter and makes this fragment its
 * item-click listener, and initData fills the adapter when the request succeeds. A tap hands the
 * tag's hashid and name to WallpaperListActivity through its static fields, then starts it.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.WallpaperListActivity;
import flc.ast.adapter.LeftAdapter;
import flc.ast.bean.LeftItemBean;
import flc.ast.databinding.Fragment1Binding;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkTagResBean;

import xxx.jingmeibizhi.shimei.R;

/**
 * 首页: the wallpaper tags; a tapped tag opens its wallpaper list.
 */
public class Fragment1 extends BaseNoModelFragment<Fragment1Binding> {

    /**
     * Created with the fragment and filled only by a successful tag request.
     */
    private LeftAdapter adapter = new LeftAdapter();

    @Override
    public int onCreate() {
        return R.layout.fragment1;
    }

    @Override
    public void initView() {
        mDataBinding.rvTag.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvTag.setAdapter(adapter);
        // Taps reach onItemClickCallback below through this fragment.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        StkResApi.getChildTagList(this, "http://api.wallpaper.example/api/tag/getChildTagList/LgnqEhZBTKc", StkResApi.createParamMap(1, 10), new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> list) {
                // On failure or a null list nothing changes, so the list stays empty after a first
                // load that fails.
                if (success && list != null) {
                    List<LeftItemBean> tags = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Each tag becomes a LeftItemBean of its index in the response, its name,
                        // false and its hashid; the third tag, for example, gets index 2.
                        tags.add(new LeftItemBean(i, list.get(i).getName(), false, list.get(i).getHashid()));
                    }
                    adapter.setList(tags);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The list screen reads the tag from its static fields.
        WallpaperListActivity.hashid = this.adapter.getItem(position).hashid;
        WallpaperListActivity.title = this.adapter.getItem(position).name;
        startActivity(WallpaperListActivity.class);
    }

    @Override
    public int getPageType() {
        // Page type 1 ties this fragment to the first home tab, as HomeTest checks.
        return 1;
    }
}
