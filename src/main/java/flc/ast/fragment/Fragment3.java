/*
 * Presents eight tiles. Tapping any of them opens the single-picture picker in SelectActivity,
 * passing a different integer code for each tile, 31 through 38 in tile order.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.SelectActivity;
import flc.ast.databinding.Fragment3Binding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StatusBarUtils;

import xxx.jingmeibizhi.shimei.R;

public class Fragment3 extends BaseNoModelFragment<Fragment3Binding> {
    @Override
    public int onCreate() {
        return R.layout.fragment3;
    }

    @Override
    public void initView() {
        // Setting the fragment as the binding's click listener routes the clicks the layout binds
        // to it into onClickCallback.
        mDataBinding.setClickListener(this);
        StatusBarUtils.setSystemStatusTextColor(true,mActivity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // Ids outside the eight tabs fall through with no action; only the code differs between
        // cases, so a new tile needs one more case with its own code.
        switch (view.getId()){
            case R.id.tab1:
                SelectActivity.goToPicSingleChoice(mContext, 31);
                break;
            case R.id.tab2:
                SelectActivity.goToPicSingleChoice(mContext, 32);
                break;
            case R.id.tab3:
                SelectActivity.goToPicSingleChoice(mContext, 33);
                break;
            case R.id.tab4:
                SelectActivity.goToPicSingleChoice(mContext, 34);
                break;
            case R.id.tab5:
                SelectActivity.goToPicSingleChoice(mContext, 35);
                break;
            case R.id.tab6:
                SelectActivity.goToPicSingleChoice(mContext, 36);
                break;
            case R.id.tab7:
                SelectActivity.goToPicSingleChoice(mContext, 37);
                break;
            case R.id.tab8:
                SelectActivity.goToPicSingleChoice(mContext, 38);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
