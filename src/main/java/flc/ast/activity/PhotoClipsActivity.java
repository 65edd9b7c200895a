/*
 * Lets the user choose a crop frame over the image at the static sPhotoPath and saves the cropped
 * part to the album. initData fills the ratio list and calls onShow, which shows the image fitted
 * to the screen with scaling off, lays the frame over the image's drawn rectangle and makes each
 * ratio pick reshape it. Tapping the title's right icon asks for the image permission; on grant,
 * applyCropImage maps the frame into bitmap pixels off the main thread, crops and saves. Denial
 * and a successful save close this screen and SelectActivity, while a failed save leaves the
 * screen open.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.callshow.Matrix3;
import com.valtaza.imgedit.adapter.CropAdapter;
import com.valtaza.imgedit.model.RatioItem;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoClipsBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import xxx.jingmeibizhi.shimei.R;

/**
 * 照片修剪
 */
public class PhotoClipsActivity extends BaseAc<ActivityPhotoClipsBinding> {

    public static String sPhotoPath;

    /**
     * Static and filled once by the static block, so every instance shares the same six entries;
     * the first passes -1f and the rest pass width over height, e.g. "1:2" is 0.5.
     */
    private static List<RatioItem> dataList = new ArrayList<>();

    public int mode = 0;

    public CropImageView mCropView;
    private CropAdapter mCropAdapter;

    static {
        dataList.add(new RatioItem("\u81ea\u7531", -1f, R.drawable.a00));
        dataList.add(new RatioItem("1:1", 1.0f, R.drawable.a11));
        dataList.add(new RatioItem("1:2", 0.5f, R.drawable.a12));
        dataList.add(new RatioItem("1:3", 1 / 3f, R.drawable.a13));
        dataList.add(new RatioItem("2:3", 2 / 3f, R.drawable.a23));
        dataList.add(new RatioItem("3:4", 3 / 4f, R.drawable.a34));
    }

    private void onShow() {
        mode = 3;
        mCropView = mDataBinding.cropImageView;
        mCropView.setVisibility(View.VISIBLE);
        mDataBinding.imageViewTouch.setImageBitmap(ImageUtils.getBitmap(sPhotoPath));
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        // Deferred with post so the rectangle is read on a later turn of the main thread and not
        // during initData, giving the view a chance to place the image first.
        mDataBinding.imageViewTouch.post(new Runnable() {
            @Override
            public void run() {
                RectF rectF = mDataBinding.imageViewTouch.getBitmapRect();
                mDataBinding.cropImageView.setCropRect(rectF);
            }
        });

        // Each ratio pick rebuilds the frame inside the image's current drawn rectangle; the
        // listener is only set once onShow has run.
        mCropAdapter.ratioChangeListener = new CropAdapter.OnRatioChangeListener() {
            @Override
            public void onRatioChange(float ratio) {
                mCropView.setRatioCropRect(mDataBinding.imageViewTouch.getBitmapRect(), ratio);
            }
        };
    }

    public void applyCropImage() {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF rectF = mCropView.getCropRect();

                // 注：rectF是截取的图片的坐标，还需要根据图片的缩放大小对坐标进行转换
                Matrix imageViewMatrix = mDataBinding.imageViewTouch.getImageViewMatrix();
                // The view matrix maps bitmap pixels to screen positions; its nine values are
                // inverted through Matrix3 and loaded back, so mapRect turns the frame into bitmap
                // pixels. For an image drawn at half size with no offset, left 100 and width 200
                // become left 200 and width 400.
                float[] values = new float[9];
                imageViewMatrix.getValues(values);
                Matrix3 cp = new Matrix3(values);
                cp = cp.inverseMatrix();

                Matrix matrix = new Matrix();
                matrix.setValues(cp.getValues());
                matrix.mapRect(rectF);
                // The int casts truncate the float edges, and the crop is cut from a fresh decode
                // of the whole file, not from the displayed bitmap.
                emitter.onNext(Bitmap.createBitmap(ImageUtils.getBitmap(sPhotoPath),
                        (int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height()));
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // A null bitmap leaves the screen open, with only the dialog dismissed.
                if(bitmap!=null){
                    // save2Album gives null when the picture could not be stored.
                    if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) == null) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(getString(R.string.save_success));
                    ActivityUtils.finishActivity(SelectActivity.class);
                    finish();
                }
            }
        });
    }


    @Override
    public int onCreate() {
        return R.layout.activity_photo_clips;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.setClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCropAdapter = new CropAdapter(dataList);
        mDataBinding.recyclerView.setAdapter(mCropAdapter);
        onShow();
    }

    @Override
    public void onClick(View v) {
        // A quick repeat tap is dropped before the id is checked, so the check also covers clicks
        // handed to super.
        if (FastClickUtil.isFastClick()) return;
        if(v.getId()==R.id.ivRight){
            permission();
        }else {
            super.onClick(v);
        }
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    private void permission() {
        // The dialog opens before the permission request; on grant it stays until applyCropImage's
        // accept dismisses it, and on denial it is dismissed below.
        showDialog(getString(R.string.saving));
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.download_permission_pic))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        applyCropImage();
                    }

                    @Override
                    public void onDenied(boolean alwaysDenied) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_failure);
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                }).request();
    }
}
