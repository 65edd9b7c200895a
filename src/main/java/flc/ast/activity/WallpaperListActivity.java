package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.WallpaperListAdapter;
import flc.ast.databinding.ActivityListBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.IStkResResultListener;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import xxx.jingmeibizhi.shimei.R;

/**
 * Paged grid of wallpapers for one tag; the tag id and title are set in static fields before this
 * screen is started.
 */
public class WallpaperListActivity extends BaseAc<ActivityListBinding> {

    /**
     * Page to request next; a refresh starts again at 1 and load more moves it forward.
     */
    public int page = 1;
    private WallpaperListAdapter adapter = new WallpaperListAdapter();

    public static String hashid;
    public static String title;

    public final void getList() {
        // Requests six items per page for the tag in hashid; a null hashid would produce a URL
        // ending in "null".
        StkResApi.getTagResourceList(this, "http://api.wallpaper.example/api/tag/getTagResourceList/" + hashid, StkResApi.createParamMap(page, 6), false, new IStkResResultListener() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable Object result) {
                List<StkResBean> list = (List<StkResBean>) result;
                // A failed, null or empty page ends the refresh or load-more state after 500 ms and
                // leaves the list as it is; the page counter steps back so that page is asked again.
                if (!isSuccess || list == null || list.size() == 0) {
                    if (page == 1) {
                        mDataBinding.refreshLayout.finishRefresh(500);
                        return;
                    }
                    page--;
                    mDataBinding.refreshLayout.finishLoadMore(500);
                    return;
                }
                if (page == 1) {
                    adapter.setList(list);
                    // Finish refreshing once at least 300 ms have passed since it started
                    mDataBinding.refreshLayout.finishRefresh();
                } else {
                    adapter.addData(list);
                    // Finish loading more once at least 300 ms have passed since it started
                    mDataBinding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, 16));
        mDataBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        if (title != null) {
            mDataBinding.titleView.setTvTitle(title);
        }
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // A refresh starts again from page 1; load more asks for the next page.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                page++;
                getList();
            }
        });
    }

    @Override
    public void initData() {
        // Without a tag id nothing is loaded and the list stays empty.
        if (TextUtils.isEmpty(hashid)) {
            return;
        }
        // Start the automatic refresh
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Passes the chosen wallpaper's URL through a static field, which must be set before the
        // detail screen starts.
        WallpaperDetailsActivity.url = this.adapter.getItem(position).getUrl();
        startActivity(WallpaperDetailsActivity.class);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
