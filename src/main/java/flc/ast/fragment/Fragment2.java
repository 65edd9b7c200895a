/*
 * Shows a two-pane wallpaper browser: a vertical list of categories on the left and a two-column
 * grid of wallpapers on the right. initData fetches the categories. getRightData then fetches each
 * category's wallpapers one request at a time and appends them to the grid in category order.
 * Because of that order, a category's first grid position is the sum of the item counts of the
 * categories before it. The left-tap handler uses that sum to scroll the grid, and the scroll
 * listener maps the first visible wallpaper back to its category to move the left highlight.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.adapter.LeftAdapter;
import flc.ast.adapter.RightAdapter;
import flc.ast.bean.LeftItemBean;
import flc.ast.bean.RightItemBean;
import flc.ast.databinding.Fragment2Binding;
import flc.ast.utils.BottomMarginItemDecoration;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

import xxx.jingmeibizhi.shimei.R;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> {

    private LeftAdapter leftAdapter = new LeftAdapter();//一维分类
    /**
     * Category rows in server order; each row's position equals its index, and its rightItems
     * holds that category's wallpapers once fetched.
     */
    private List<LeftItemBean> leftList = new ArrayList<>();
    /**
     * Flattened wallpapers of all fetched categories, in the same order as rightAdapter's data, so
     * an adapter position indexes it directly.
     */
    private List<RightItemBean> rightList = new ArrayList<>();
    private RightAdapter rightAdapter = new RightAdapter();//二维分类
    private String hashid = "";

    @Override
    public int onCreate() {
        return R.layout.fragment2;
    }

    @Override
    public void initView() {
        StatusBarUtils.setSystemStatusTextColor(true, mActivity);

        mDataBinding.rvLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mDataBinding.rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(this);

        mDataBinding.rvRight.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvRight.addItemDecoration(new BottomMarginItemDecoration(2, 10));
        mDataBinding.rvRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(this);

        //监听二维列表的变化，一维列表随着二维列表而变化
        mDataBinding.rvRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so the cast holds; the first
                // visible grid cell decides which category is highlighted.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int pos = rightList.get(position).leftPosition;
                // Finds the left row whose position matches; rows are built with position equal to
                // index, so category 3 resolves to row 3, and no match falls back to row 0.
                int index = 0;
                for (int i = 0; i < leftList.size(); i++) {
                    if (pos == leftList.get(i).position) {
                        index = i;
                    }
                }
                leftAdapter.setSelectedPosition(index);
            }
        });
    }

    @Override
    public void initData() {
        getLeftData();
    }

    //获取一维列表
    private void getLeftData() {
        StkResApi.getChildTagList(this, "http://api.wallpaper.example/api/tag/getChildTagList/LgnqEhZBTKc", StkResApi.createParamMap(1, 10), new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> list) {
                if (success && list != null && list.size() != 0) {//加载一维列表标题
                    for (int i = 0; i < list.size(); i++) {
                        leftList.add(new LeftItemBean(i, list.get(i).getName(), false, list.get(i).getHashid()));
                    }
                    // The first category starts highlighted, and the chained fetch begins at index
                    // 0.
                    leftList.get(0).selected = true;
                    getRightData(0);//获取二维列表内容
                }
            }
        });
    }

    //获取二维列表内容
    private void getRightData(int position) {
        // The chain ends once every category has been fetched; only then is the left list shown,
        // so category taps cannot happen before all offsets are known.
        if (position >= leftList.size()) {
            leftAdapter.setList(leftList);
            return;
        }
        StkResApi.getTagResourceList(this, "http://api.wallpaper.example/api/tag/getTagResourceList/" + leftList.get(position).hashid, StkResApi.createParamMap(1, 60), true, new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list) {
                // A fresh list per category, shadowing the field, so rightItems keeps only this
                // category's wallpapers.
                List<RightItemBean> rightList = new ArrayList<>();
                if (success && list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {//将图片的信息放到二维列表里
                        rightList.add(new RightItemBean(position, list.get(i), leftList.get(position).name));
                    }
                    Fragment2.this.rightList.addAll(rightList);
                    rightAdapter.addData(rightList);//将二维列表内容加到列表里
                }
                // Assigned even when the request fails, leaving an empty list, so the offset sum
                // on tap counts zero for that category and the chain still moves on.
                leftList.get(position).rightItems = rightList;//将二维列表加到左边列表里
                getRightData(position + 1);//获取二维列表下一位分类内容
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == leftAdapter) {//点击一维列表
            leftAdapter.setSelectedPosition(position);
            int selectedPosition = 0;
            // Sums the sizes of earlier categories: with counts 3, 5 and 2, tapping row 2 gives 3
            // + 5 = 8, the first grid position of that category.
            for (int i = 0; i < position; i++) {//通过循环算出起始点位置
                selectedPosition += leftList.get(i).rightItems.size();
            }
            //滚动到该分类在二维列表中的起始位置
            ((LinearLayoutManager) mDataBinding.rvRight.getLayoutManager()).scrollToPositionWithOffset(selectedPosition, 0);
        } else {//点击二维列表
            // The details screen reads these static fields, so they must be set before
            // startActivity.
            WallpaperDetailsActivity.title = rightAdapter.getItem(position).title;
            WallpaperDetailsActivity.url = rightAdapter.getItem(position).resBean.getUrl();
            startActivity(WallpaperDetailsActivity.class);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
