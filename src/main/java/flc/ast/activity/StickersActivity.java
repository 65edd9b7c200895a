/*
 * Puts stickers over a picture chosen on the selection screen and saves the combined view as a PNG
 * in the gallery. The picture path comes from a static field written before launch. A five-column
 * grid offers ten bundled sticker drawables, and tapping one adds it to the sticker view. Saving
 * hides the sticker helper tools, asks for media access, waits one second, captures the save
 * layout as a bitmap and writes it to the album. On success or denial, both this screen and the
 * selection screen are closed.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.StickersAdapter;
import flc.ast.databinding.ActivityStickersBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import xxx.jingmeibizhi.shimei.R;

public class StickersActivity extends BaseAc<ActivityStickersBinding> {
    /**
     * Written by SelectActivity for type 34 before it starts this screen; Glide loads it into the
     * image view in initData.
     */
    public static String sPicPath;

    private StickersAdapter adapter = new StickersAdapter();
    /**
     * Holds drawable resource ids, not bitmaps; each one is decoded only when its cell is tapped.
     */
    private List<Integer> mStickerBeans = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_stickers;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.setClickListener(this);
        mDataBinding.recycleView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mDataBinding.recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        mDataBinding.titleView.setClickIvRightListener(this);
    }

    @Override
    public void initData() {
        getStickerData();
        Glide.with(this).load(sPicPath).into(mDataBinding.imageView);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onClickCallback(View v) {
        // A quick second tap on save is dropped so that the picture is saved once.
        if (v.getId() == R.id.ivRight && !FastClickUtil.isFastClick()) {
            // Helper tools are hidden before capture so that they do not appear in the saved
            // picture.
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            permission();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // this.adapter is used because the parameter named adapter hides the field; the item is a
        // drawable id decoded at full resource size.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), this.adapter.getItem(position));
        mDataBinding.stickerView.addSticker(bitmap);
    }

    private void getStickerData() {
        mStickerBeans.add(R.drawable.aimg_tz1);
        mStickerBeans.add(R.drawable.aimg_tz2);
        mStickerBeans.add(R.drawable.aimg_tz3);
        mStickerBeans.add(R.drawable.aimg_tz4);
        mStickerBeans.add(R.drawable.aimg_tz5);
        mStickerBeans.add(R.drawable.aimg_tz6);
        mStickerBeans.add(R.drawable.aimg_tz7);
        mStickerBeans.add(R.drawable.aimg_tz8);
        mStickerBeans.add(R.drawable.aimg_tz9);
        mStickerBeans.add(R.drawable.aimg_tz10);
        // The ten ids are added in a fixed order, and that order sets their grid positions.
        adapter.setList(mStickerBeans);
    }

    private void permission() {
        // The saving dialog is shown before the permission request, so the denial branch must
        // dismiss it; on a grant, saveImg dismisses it.
        showDialog(getString(R.string.saving));
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.download_permission_pic))
                .callback(new StkPermissionHelper.ACallback() {

                    @Override
                    public void onDenied(boolean goSettings) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_failure);
                        // Denial also finishes the selection screen, so the user lands back on the
                        // screen that opened it.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }

                    @Override
                    public void onGranted() {
                        saveImg();
                    }
                }).request();
    }

    private void saveImg() {
        // Delay so the sticker helper tools are hidden before the layout is captured
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Bitmap>() {

                    @Override
                    public void doBackground(ObservableEmitter<Bitmap> emitter) {
                        // Captures saveLayout, which holds the picture and its stickers, into one
                        // bitmap.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.saveLayout);
                        emitter.onNext(bitmap);
                    }

                    @Override
                    public void accept(Bitmap bitmap) {
                        dismissDialog();
                        // save2Album gives null when the picture could not be stored.
                        if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) == null) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_success);
                        // The selection screen is closed too, so Back does not return to it after
                        // a successful save.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }
}
