package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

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
     * Page to request next; both pull-to-refresh and load-more increment it, so it only moves
     * forward.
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
                // A failed, null or empty page ends the load-more state after 500 ms and leaves
                // the list and page counter as they are.
                if (!isSuccess || list == null || list.size() == 0) {
                    mDataBinding.refreshLayout.h(500);
                    return;
                }
                if (page == 1) {
                    adapter.setList(list);
                    SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
                    // Finish refreshing once at least 300 ms have passed since it started
                    refreshLayout.j(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - refreshLayout.z0)), 300) << 16, true,
                            Boolean.FALSE);
                } else {
                    adapter.addData(list);
                    SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
                    // Finish loading more once at least 300 ms have passed since it started
                    refreshLayout.i(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - refreshLayout.z0)), 300) << 16, true,
                            false);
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
        mDataBinding.refreshLayout.s(new com.scwang.smartrefresh.layout.header.b(mContext));
        mDataBinding.refreshLayout.r(new com.scwang.smartrefresh.layout.footer.b(mContext));
        // Same listener for refresh and load more
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        // One listener is assigned to both slots, so a pull-down also fetches the next page rather
        // than page 1.
        refreshLayout.b0 = refreshLayout.a0 = new com.scwang.smartrefresh.layout.listener.b() {
            @Override
            public void a(@NonNull RefreshLayout layout) {
                page++;
                getList();
            }
        };
        // Keeps the flag set if it already was, otherwise sets it from the negation of the other
        // flag.
        refreshLayout.B = refreshLayout.B || !refreshLayout.U;
    }

    @Override
    public void initData() {
        // Without a tag id nothing is loaded and the list stays empty.
        if (TextUtils.isEmpty(hashid)) {
            return;
        }
        // Start the automatic refresh
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        int delay;
        if (refreshLayout.C0) {
            delay = 0;
        } else {
            delay = 400;
        }
        int duration = refreshLayout.f;
        // Maps the stored ratio r to r/2 + 0.5, e.g. 1.0 becomes 1.0 and 0.0 becomes 0.5.
        float rate = refreshLayout.n0 / 2.0F + 0.5F;
        int headerHeight = refreshLayout.h0;
        // Multiplying and dividing by the header height cancels out; the guard only avoids
        // division by zero when the height is 0.
        float dragRate = rate * headerHeight * 1.0F / (headerHeight == 0 ? 1 : headerHeight);
        // Starts the refresh only when the layout is idle and the check passes, so a refresh
        // already running is not restarted.
        if (refreshLayout.x0 == RefreshState.None && refreshLayout.l(refreshLayout.A)) {
            com.scwang.smartrefresh.layout.a refreshTask = new com.scwang.smartrefresh.layout.a(refreshLayout, dragRate, duration, false);
            refreshLayout.setViceState(RefreshState.Refreshing);
            if (delay > 0) {
                refreshLayout.v0.postDelayed(refreshTask, delay);
            } else {
                refreshTask.run();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Passes the chosen wallpaper's URL through a static field, which must be set before the
        // detail screen starts.
        WallpaperDetailsActivity.url = ((StkResBean) this.adapter.getItem(position)).getUrl();
        startActivity(WallpaperDetailsActivity.class);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
