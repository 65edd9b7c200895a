/*
 * Lets the user tune brightness, contrast and saturation of the picture at the static imgPath and
 * save the result to the album. setImg decodes the picture off the main thread into the shared
 * static sBitmap. Each seek bar move maps its progress into a ColorTuneRange value, and
 * updateImageViewBitmap re-renders from sBitmap using all three current values, replacing and
 * recycling the previous render. The three tabs show one bar at a time, and initData picks
 * brightness first. Saving writes the latest render, or the unadjusted sBitmap when there is none,
 * and on success closes this screen and SelectActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.valtaza.imgedit.model.ColorTuneRange;
import com.valtaza.imgedit.utils.ColorTuneUtil;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicAdjustBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import xxx.jingmeibizhi.shimei.R;

public class PicAdjustActivity extends BaseAc<ActivityPicAdjustBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Static, so the path must be assigned before this screen starts; setImg reads it once during
     * initView.
     */
    public static String imgPath = "";
    /**
     * Latest adjusted render, owned by this screen: each new render replaces it and the old one is
     * recycled. It stays null until a bar first moves.
     */
    private Bitmap mRetBitmap;
    /**
     * Current values of the three adjustments. Every render uses all three, and each keeps its
     * value until its own bar moves.
     */
    private float mBrightness = 1.0f;
    private float mSaturation = 1.0f;
    private float mContrast = 0.0f;
    /**
     * Decoded source picture, static and shared. Every render starts from it, so adjustments never
     * stack on earlier results, and updateImageViewBitmap never recycles it.
     */
    public static Bitmap sBitmap;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private int calSeekBarProgress(SeekBar seekBar, float value, ColorTuneRange colorTuneRange) {
        float percent = (value - colorTuneRange.getMin()) / colorTuneRange.getRange();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return seekBar.getMin() + (int) (percent * (seekBar.getMin() - seekBar.getMin()));
        } else {
            return 0;
        }
    }

    /**
     * Maps progress linearly from the bar's min..max span onto the ColorTuneRange span. For
     * example, a bar from 0 to 100 at progress 25 gives getMin() plus a quarter of getRange(), and
     * progress at the bar's max gives getMin() plus the full range.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange colorTuneRange) {
        return colorTuneRange.getMin() + colorTuneRange.getRange() * ((progress - seekBar.getMin()) * 1.0f / (seekBar.getMax() - seekBar.getMin()));
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_adjust;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.myTitle.setClickIvRightListener(this);
        setImg();
        mDataBinding.myTitle.setClickIvRightListener(this);
        mDataBinding.tvContrast.setOnClickListener(this);
        mDataBinding.tvBrightness.setOnClickListener(this);
        mDataBinding.tvSaturation.setOnClickListener(this);
        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
        mDataBinding.sbLight.setOnSeekBarChangeListener(this);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
        // Selects the brightness tab and shows its bar as the starting state.
        mDataBinding.tvBrightness.performClick();
    }

    /**
     * Hides every bar and clears every tab background and selection, so each tab case shows only
     * its own bar and tab.
     */
    private void clearViewShow() {
        mDataBinding.sbLight.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
        mDataBinding.tvSaturation.setBackground(null);
        mDataBinding.tvContrast.setBackground(null);
        mDataBinding.tvBrightness.setBackground(null);
        mDataBinding.tvSaturation.setSelected(false);
        mDataBinding.tvContrast.setSelected(false);
        mDataBinding.tvBrightness.setSelected(false);
    }

    /**
     * Each tab first clears all three tabs, then marks itself selected and shows only its own bar.
     * Clicks on any other view are left to the base class.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBrightness:
                clearViewShow();
                mDataBinding.tvBrightness.setSelected(true);
                mDataBinding.sbLight.setVisibility(View.VISIBLE);
                break;
            case R.id.tvContrast:
                clearViewShow();
                mDataBinding.tvContrast.setSelected(true);
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSaturation:
                clearViewShow();
                mDataBinding.tvSaturation.setSelected(true);
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    private void setImg() {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Requests the bitmap at half the screen's width and height, for example 540 by
                // 1170 on a 1080 by 2340 screen.
                int x = DensityUtil.getWith(mContext) / 2;
                int y = DensityUtil.getHeight(mContext) / 2;
                Bitmap bitmap;
                try {
                    // get() blocks this background thread until Glide finishes. On failure or
                    // interruption nothing is emitted, so accept never runs and sBitmap keeps
                    // whatever it held before.
                    bitmap = Glide.with(mContext).asBitmap()
                            .load(imgPath)
                            .submit(x, y)
                            .get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                // Stores the loaded picture as the render source and shows it fitted to the screen
                // with pinch zoom turned off.
                if (bitmap != null) {
                    sBitmap = bitmap;
                    mDataBinding.imgView.setImageBitmap(sBitmap);
                    mDataBinding.imgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.imgView.setScaleEnabled(false);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the moved bar's value is recomputed, then the whole picture is rendered again with
        // all three values.
        switch (seekBar.getId()) {
            case R.id.sbContrast:
                mContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
                updateImageViewBitmap();
                break;
            case R.id.sbLight:
                mBrightness = calSeekBarRealValue(mDataBinding.sbLight, progress, ColorTuneRange.BRIGHTNESS);
                updateImageViewBitmap();
                break;
            case R.id.sbSaturation:
                mSaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
                updateImageViewBitmap();
                break;
            default:
                break;
        }
    }

    private void updateImageViewBitmap() {
        // The previous render is kept here so it is recycled only after the new one is on screen.
        Bitmap oldBmp = mRetBitmap;

        mRetBitmap = ColorTuneUtil.setContrastBrightnessSaturation(sBitmap,
                mBrightness, mSaturation, mContrast);

        // A null render leaves the view showing the old bitmap, which is then not recycled. The
        // check against sBitmap keeps the source from ever being freed here.
        if (mRetBitmap != null) {
            mDataBinding.imgView.setImageBitmap(mRetBitmap);
            if (oldBmp != null && !oldBmp.isRecycled() && oldBmp != sBitmap) {
                oldBmp.recycle();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClickCallback(View view) {
        // A quick second tap on save is dropped so that the picture is saved once.
        if (view.getId() == R.id.ivRight && !FastClickUtil.isFastClick()) {
            saveAdjust();
        }
    }

    /**
     * Shows a progress dialog, then saves on a background thread; accept dismisses the dialog
     * whatever the outcome.
     */
    private void saveAdjust() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // save2Album gives null when the picture could not be stored, which an emitter
                // cannot carry.
                if (mRetBitmap != null) {
                    // The adjusted render is saved when one exists; otherwise the else branch
                    // stores the untouched source.
                    emitter.onNext(ImageUtils.save2Album(mRetBitmap, Bitmap.CompressFormat.PNG) != null);
                } else {
                    emitter.onNext(ImageUtils.save2Album(sBitmap, Bitmap.CompressFormat.PNG) != null);
                }
            }

            @Override
            public void accept(Boolean saved) {
                dismissDialog();
                if (saved) {
                    ToastUtils.showShort(R.string.save_success);
                    // On success SelectActivity is finished along with this screen.
                    ActivityUtils.finishActivity(SelectActivity.class);
                    PicAdjustActivity.this.finish();
                } else {
                    ToastUtils.showShort(R.string.save_failure);
                }
            }
        });
    }
}
