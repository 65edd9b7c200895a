/*
 * Builds the home screen. Four pages are added to one container in a single transaction and all
 * stay attached; the bottom bar switches between them by showing one and hiding the rest. initView
 * must run the add transaction before the first showPage, because showPage only shows or hides
 * fragments already in mFragments and in the manager. The screen has no title bar, so the
 * inherited back handling is skipped.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.Fragment1;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import flc.ast.fragment.Fragment4;
import flc.ast.view.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

import xxx.jingmeibizhi.shimei.R;

/**
 * 首页: the app's pages, chosen by the bottom bar; each tab shows the page whose getPageType is its
 * number.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Holds the four pages in add order. showPage walks all of them, so the tab numbers must match
     * the pages' getPageType values.
     */
    private final List<BaseNoModelFragment<?>> mFragments = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Passes this screen as the listener that the binding puts on all four tabs.
        mDataBinding.setClickListener(this);
        mFragments.add(new Fragment1());
        mFragments.add(new Fragment2());
        mFragments.add(new Fragment3());
        mFragments.add(new Fragment4());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseNoModelFragment<?> fragment : mFragments) {
            transaction.add(R.id.flContainer, fragment);
        }
        // commitNow applies the adds at once, so the show/hide transaction in showPage finds the
        // fragments already attached.
        transaction.commitNow();
        // Page 1 is shown first, with tab 1 selected.
        showPage(1);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.homeTab1:
                showPage(1);
                break;
            case R.id.homeTab2:
                showPage(2);
                break;
            case R.id.homeTab3:
                showPage(3);
                break;
            case R.id.homeTab4:
                showPage(4);
                break;
        }
    }

    /**
     * Shows every page whose getPageType equals pageType and hides the rest. A value that matches
     * no page, such as 5, hides all four pages and leaves no tab selected.
     */
    private void showPage(int pageType) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseNoModelFragment<?> fragment : mFragments) {
            if (fragment.getPageType() == pageType) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
        // Marks only the tab for pageType as selected. For values 1 to 4, exactly one tab is
        // selected.
        mDataBinding.homeTab1.setSelected(pageType == 1);
        mDataBinding.homeTab2.setSelected(pageType == 2);
        mDataBinding.homeTab3.setSelected(pageType == 3);
        mDataBinding.homeTab4.setSelected(pageType == 4);
    }

    @Override
    public MyTitleView getMyTitle() {
        // Null means BaseAc sets no back listener for this screen.
        return null;
    }
}
