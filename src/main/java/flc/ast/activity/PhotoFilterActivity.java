/*
 * Shows the image at the static sPicPath, lets the user pick one of twelve filters from a
 * horizontal list, and saves the result to the album. initView decodes the full image into
 * mCurrentBitmap and shows a Glide copy sized to half the screen; initData builds the list with
 * the first entry selected. Picking entry 0 restores the decoded image. Any other entry runs the
 * filter at that position on a copy of mCurrentBitmap off the main thread and shows the result.
 * Tapping the title's right icon saves, and a successful save closes this screen and
 * SelectActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.fliter.PhotoProcessing;

import flc.ast.BaseAc;
import flc.ast.adapter.FilterAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.databinding.ActivityPhotoFilterBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import xxx.jingmeibizhi.shimei.R;

/**
 * 照片滤镜
 */
public class PhotoFilterActivity extends BaseAc<ActivityPhotoFilterBinding> {

    public static String sPicPath;

    private FilterAdapter mFilterAdapter;

    private List<FilterBean> mFilterBeanList;
    /**
     * Index of the highlighted entry, kept so the next pick can clear its flag and refresh that
     * row; it is 0 at start.
     */
    private int mTmpPosition = 0;

    /**
     * mCurrentBitmap is the full-size decode that every filter starts from, so filters never
     * stack. mFilterBitmap holds the last filter result and is null while entry 0 is chosen.
     */
    private Bitmap mCurrentBitmap, mFilterBitmap;


    private void addFilterData() {
        // Indexes 0 to 11 are read, so the array needs at least twelve names; each entry's list
        // position is also the filter number later passed to applyFilter.
        String[] filterNames = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean(filterNames[0], "#00000000", true));
        mFilterBeanList.add(new FilterBean(filterNames[1], "#323333", false));
        mFilterBeanList.add(new FilterBean(filterNames[2], "#C376F3", false));
        mFilterBeanList.add(new FilterBean(filterNames[3], "#6F7171", false));
        mFilterBeanList.add(new FilterBean(filterNames[4], "#505151", false));
        mFilterBeanList.add(new FilterBean(filterNames[5], "#999999", false));
        mFilterBeanList.add(new FilterBean(filterNames[6], "#513232", false));
        mFilterBeanList.add(new FilterBean(filterNames[7], "#787A7A", false));
        mFilterBeanList.add(new FilterBean(filterNames[8], "#5000FF00", false));
        mFilterBeanList.add(new FilterBean(filterNames[9], "#500000FF", false));
        mFilterBeanList.add(new FilterBean(filterNames[10], "#50FF0000", false));
        mFilterBeanList.add(new FilterBean(filterNames[11], "#50FFFF00", false));
        mFilterBeanList.get(mTmpPosition).isSelected = true;
    }

    private void saveImg() {
        showDialog(getString(R.string.saving));
        // Handler() binds to the calling thread's looper, here the main thread, and the save
        // starts 1000 ms after the dialog appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {

                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // Saves the filtered bitmap if one exists, otherwise the unfiltered one;
                        // choosing position 0 clears the filtered one. save2Album gives null when
                        // the picture could not be stored.
                        if (mFilterBitmap != null) {
                            emitter.onNext(ImageUtils.save2Album(mFilterBitmap, Bitmap.CompressFormat.PNG) != null);
                        } else {
                            emitter.onNext(ImageUtils.save2Album(mCurrentBitmap, Bitmap.CompressFormat.PNG) != null);
                        }
                    }

                    @Override
                    public void accept(Boolean saved) {
                        dismissDialog();
                        if (!saved) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_success);
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_filter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.setClickListener(this);

        mFilterBeanList = new ArrayList<>();
        mCurrentBitmap = ImageUtils.getBitmap(sPicPath);
        mDataBinding.titleView.setClickIvRightListener(this);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen width and height bound the preview; Glide's blocking get() is
                // why this runs in the background.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext)
                            .asBitmap()
                            .load(mCurrentBitmap)
                            .submit(width, height)
                            .get());
                } catch (ExecutionException | InterruptedException e) {
                    // On failure nothing is emitted, so the view stays without a picture until a
                    // filter is picked.
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.imageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public void initData() {
        addFilterData();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        mDataBinding.recyclerView.setAdapter(mFilterAdapter);
        mFilterAdapter.setList(mFilterBeanList);
        mFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onClickCallback(View v) {
        // A quick second tap on save is dropped so that the picture is saved once.
        if (v.getId() == R.id.ivRight && !FastClickUtil.isFastClick()) {
            saveImg();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old row is cleared and refreshed before the new one is marked, so one entry stays
        // selected; picking the same row again ends with it still selected.
        mFilterAdapter.getItem(mTmpPosition).isSelected = false;
        adapter.notifyItemChanged(mTmpPosition);
        mFilterAdapter.getItem(position).isSelected = true;
        adapter.notifyItemChanged(position);
        mTmpPosition = position;

        if (position == 0) {
            // The file is decoded again instead of reusing the preview, so from here the view
            // shows the full-size bitmap.
            mCurrentBitmap = ImageUtils.getBitmap(sPicPath);
            mFilterBitmap = null;
            mDataBinding.imageView.setImageBitmap(mCurrentBitmap);
        } else {
            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {

                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // copy(ARGB_8888, true) yields a mutable bitmap, so the filter works on a copy
                    // and mCurrentBitmap stays unfiltered for the next pick; bmpTemp itself is
                    // emitted after applyFilter runs on it.
                    Bitmap bmpTemp = Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    PhotoProcessing.applyFilter(bmpTemp, position);
                    emitter.onNext(bmpTemp);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    // The dialog closes whether or not a bitmap arrived, and a null keeps the
                    // previous filter result.
                    dismissDialog();
                    if (bitmap != null) {
                        mFilterBitmap = bitmap;
                        mDataBinding.imageView.setImageBitmap(mFilterBitmap);
                    }
                }
            });
        }
    }
}
