/*
 * Rotates and flips the picture at imgPath and saves the result to the album. initData shows the
 * picture fitted with zoom turned off, then passes the bitmap and its on-screen rect to
 * rotateImageView. The slider, the 90-degree button and the two flip buttons change currentAngel
 * and the view's flip flags; rotateImg swaps the still image for rotateImageView and redraws it.
 * Saving asks for the image permission, redraws a copy of the bitmap with the view's angle and
 * flips into a new bitmap sized by getImageNewRect, and stores it as JPEG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityRotateBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import xxx.jingmeibizhi.shimei.R;

public class RotateActivity extends BaseAc<ActivityRotateBinding> {

    public static String imgPath = "";
    private Bitmap mImgBitmap;
    /**
     * Angle in degrees given to rotateImageView. The slider sets it within 0..360, while the
     * buttons add 90 or 180 and wrap only the value 360.
     */
    private int currentAngel = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_rotate;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.setClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        mImgBitmap = ImageUtils.getBitmap(imgPath);

        mDataBinding.ivRotateImage.setImageBitmap(mImgBitmap);
        mDataBinding.ivRotateImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivRotateImage.setScaleEnabled(false);

        // Posted to run later on the view's thread, so getBitmapRect is read once the view has
        // placed the fitted picture.
        mDataBinding.ivRotateImage.post(new Runnable() {
            @Override
            public void run() {
                RectF bitmapRect = mDataBinding.ivRotateImage.getBitmapRect();
                mDataBinding.rotateImageView.addBitmap(mImgBitmap, bitmapRect);
            }
        });

        mDataBinding.sbRotateAngle.setMax(360);
        mDataBinding.sbRotateAngle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The angle follows the slider only when the thumb is released, not while it is
            // dragged.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                currentAngel = seekBar.getProgress();
                rotateImg();
            }
        });
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPicRotate90:
                // Repeated taps go 0, 90, 180, 270, and the 360 that follows becomes 0. A slider
                // angle such as 300 becomes 390 and stays at 390.
                currentAngel = currentAngel + 90;
                if (currentAngel == 360) {
                    currentAngel = 0;
                } else if (currentAngel == 0) {
                    currentAngel = 360;
                }
                rotateImg();
                break;
            case R.id.tvPicRotateHorizontal:
                // Each flip adds 180 degrees, toggles one flag and clears the other. The angle and
                // the redraw are applied again after the flags change, so the view draws both
                // together. From 0, a horizontal flip gives angle 180 with flipHorizontal set.
                currentAngel = currentAngel + 180;
                rotateImg();
                mDataBinding.rotateImageView.flipHorizontal = !mDataBinding.rotateImageView.flipHorizontal;
                mDataBinding.rotateImageView.flipVertical = false;
                mDataBinding.rotateImageView.rotateAngle = currentAngel;
                mDataBinding.rotateImageView.invalidate();
                break;
            case R.id.tvPicRotateVertical:
                currentAngel = currentAngel + 180;
                rotateImg();
                mDataBinding.rotateImageView.flipVertical = !mDataBinding.rotateImageView.flipVertical;
                mDataBinding.rotateImageView.flipHorizontal = false;
                mDataBinding.rotateImageView.rotateAngle = currentAngel;
                mDataBinding.rotateImageView.invalidate();
                break;
            case R.id.ivRight:
                // A quick second tap is dropped so that the picture is saved once.
                if (!FastClickUtil.isFastClick()) {
                    permission();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the fitted image and shows rotateImageView, which stays shown from then on; the view
     * then redraws with the current angle.
     */
    private void rotateImg() {
        mDataBinding.ivRotateImage.setVisibility(View.GONE);
        mDataBinding.rotateImageView.setVisibility(View.VISIBLE);
        mDataBinding.rotateImageView.rotateAngle = currentAngel;
        mDataBinding.rotateImageView.invalidate();
    }

    /**
     * The saving dialog is shown before the request; a denial dismisses it, reports failure and
     * closes SelectActivity and this screen.
     */
    private void permission() {
        showDialog(getString(R.string.saving));
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.download_permission_pic))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean isNeverAsk) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_failure);
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }

                    @Override
                    public void onGranted() {
                        saveImgRotate();
                    }
                }).request();
    }

    private void saveImgRotate() {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF rect = mDataBinding.rotateImageView.getImageNewRect();
                Bitmap bitmap = Bitmap.createBitmap(mImgBitmap).copy(Bitmap.Config.ARGB_8888, true);
                // The output size comes from the view's rect for the turned picture, cut to whole
                // pixels.
                Bitmap newBit = Bitmap.createBitmap((int) rect.width(), (int) rect.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newBit);
                // Centers the picture in the output. For a 400x300 bitmap and a 500x500 rect, the
                // half sizes are 200 and 150, so the picture is drawn at left 50, top 100, right
                // 450, bottom 400.
                int l = bitmap.getWidth() >> 1;
                int t = bitmap.getHeight() >> 1;
                float centerX = rect.width() / 2;
                float centerY = rect.height() / 2;
                RectF move = new RectF();
                float left = centerX - l;
                float top = centerY - t;
                float right = left + bitmap.getWidth();
                float bottom = top + bitmap.getHeight();
                move.set(left, top, right, bottom);
                canvas.save();
                // Rotation and then the flips, as the view draws them, use the canvas center as
                // pivot, so the centered image turns in place.
                canvas.rotate(mDataBinding.rotateImageView.getRotateAngle(), rect.width() / 2, rect.height() / 2);
                // The x factor comes from flipVertical and the y factor from flipHorizontal.
                // Starting from angle 0, a vertical flip gives a half turn plus a mirrored x,
                // which together equal a mirrored y, so the result is flipped top to bottom.
                canvas.scale(mDataBinding.rotateImageView.flipVertical ? -1 : 1, mDataBinding.rotateImageView.flipHorizontal ? -1 : 1, rect.width() / 2, rect.height() / 2);
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), move, null);
                canvas.restore();
                emitter.onNext(newBit);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // save2Album gives null when the picture could not be stored.
                if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) == null) {
                    ToastUtils.showShort(R.string.save_failure);
                    return;
                }
                ToastUtils.showShort(getString(R.string.save_sys_gallery_tip));
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
            }
        });
    }
}
