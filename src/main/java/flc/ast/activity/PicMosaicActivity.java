/*
 * Lets the user paint a mosaic over the picture at the path in imgPath and save the result to the
 * album. initData loads the picture into a fitted image view with zoom turned off. It also sets up
 * the brush and eraser sliders and fills a horizontal list with ten mosaic textures. Tapping a
 * texture changes what the paint view draws with, and the brush and eraser buttons switch the
 * paint view's mode. The title's right button runs saveImg, which draws the painted layer over a
 * copy of the loaded bitmap in an RxUtil task; after a successful save it closes this screen and
 * SelectActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.callshow.Matrix3;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.MosaicAdapter;
import flc.ast.bean.MyMosaicBean;
import flc.ast.databinding.ActivityPicMosaicBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import xxx.jingmeibizhi.shimei.R;

public class PicMosaicActivity extends BaseAc<ActivityPicMosaicBinding> {

    /**
     * Read once in initData; when null or empty, nothing is loaded, and the sliders and the
     * texture list stay unset.
     */
    public static String imgPath = "";
    /**
     * Decoded in initData from imgPath; saveImg copies it as the base of the saved picture.
     */
    private Bitmap myBitmap;
    /**
     * Brush stroke width handed to the paint view; 15 matches a slider progress of 5 under the
     * rule progress * 2 + 5 used in initPen.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;
    private MosaicAdapter mosaicAdapter;
    /**
     * Index of the texture shown as selected; it starts at 0 because the first texture bean is
     * created selected in initData.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_mosaic;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.titleView.setClickIvRightListener(this);
        mDataBinding.ivPicMosaicBrush.setOnClickListener(this);
        mDataBinding.ivPicMosaicEraser.setOnClickListener(this);
        mDataBinding.rvPicMosaicList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mosaicAdapter = new MosaicAdapter();
        mDataBinding.rvPicMosaicList.setAdapter(mosaicAdapter);
        mosaicAdapter.setOnItemClickListener(this);
    }

    /**
     * Puts both tool buttons back to their unselected icons and hides both sliders, so the click
     * handler can then highlight just the chosen tool.
     */
    private void clearView() {
        mDataBinding.ivPicMosaicBrush.setImageResource(R.drawable.aicon_hb1);
        mDataBinding.ivPicMosaicEraser.setImageResource(R.drawable.aicon_xpc1);
        mDataBinding.sbPicMosaicBrush.setVisibility(View.GONE);
        mDataBinding.sbPicMosaicEraser.setVisibility(View.GONE);
    }

    /**
     * Gives the paint view its starting width and the first texture, then sets both sliders to the
     * range 0..50. The progress is set before the listeners are attached, so setProgress(5) does
     * not call them. After that, each slider sets its width by the rule progress * 2 + 5: 5 at
     * progress 0, 15 at 5 and 105 at 50.
     */
    private void initPen() {
        mDataBinding.mosaicPaintView.setWidth(paintWidth);
        mDataBinding.mosaicPaintView.setMosaicBitmap(ImageUtils.getBitmap(R.drawable.aimg_msk1));

        mDataBinding.sbPicMosaicBrush.setMax(50);
        mDataBinding.sbPicMosaicBrush.setProgress(5);
        mDataBinding.sbPicMosaicBrush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every width this gives is odd; for example, progress 20 gives 45.
                paintWidth = progress * 2 + 5;
                mDataBinding.mosaicPaintView.setWidth(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.sbPicMosaicEraser.setMax(50);
        mDataBinding.sbPicMosaicEraser.setProgress(5);
        mDataBinding.sbPicMosaicEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = progress * 2 + 5;
                mDataBinding.mosaicPaintView.setEraserWidth(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initData() {
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }

        myBitmap = ImageUtils.getBitmap(imgPath);

        mDataBinding.ivPicMosaicImage.setImageBitmap(myBitmap);
        // Scaling is turned off so the picture stays at its fitted size; saveImg reads this view's
        // image matrix to place the painted layer.
        mDataBinding.ivPicMosaicImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivPicMosaicImage.setScaleEnabled(false);

        initPen();

        // Ten textures in order, each holding its decoded bitmap and resource id. Only the first
        // is marked selected, which matches the texture initPen gave the paint view and the
        // starting oldPosition of 0.
        List<MyMosaicBean> mosaicBeans = new ArrayList<>();
        mosaicBeans.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.aimg_msk1), R.drawable.aimg_msk1, true));
        mosaicBeans.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.aimg_msk2), R.drawable.aimg_msk2, false));
        mosaicBeans.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.aimg_msk3), R.drawable.aimg_msk3, false));
        mosaicBeans.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.aimg_msk4), R.drawable.aimg_msk4, false));
        mosaicBeans.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.aimg_msk5), R.drawable.aimg_msk5, false));
        mosaicBeans.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.aimg_msk6), R.drawable.aimg_msk6, false));
        mosaicBeans.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.aimg_msk7), R.drawable.aimg_msk7, false));
        mosaicBeans.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.aimg_msk8), R.drawable.aimg_msk8, false));
        mosaicBeans.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.aimg_msk9), R.drawable.aimg_msk9, false));
        mosaicBeans.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.aimg_msk10), R.drawable.aimg_msk10, false));
        mosaicAdapter.setList(mosaicBeans);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    /**
     * The brush and eraser share one paint view and only flip its eraser flag; each button shows
     * its own slider after clearView hides both.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPicMosaicBrush:
                clearView();
                mDataBinding.ivPicMosaicBrush.setImageResource(R.drawable.aicon_hb2);
                mDataBinding.sbPicMosaicBrush.setVisibility(View.VISIBLE);
                mDataBinding.mosaicPaintView.setEraser(false);
                break;
            case R.id.ivPicMosaicEraser:
                clearView();
                mDataBinding.ivPicMosaicEraser.setImageResource(R.drawable.aicon_xpc2);
                mDataBinding.sbPicMosaicEraser.setVisibility(View.VISIBLE);
                mDataBinding.mosaicPaintView.setEraser(true);
                break;
            case R.id.ivRight:
                // A quick second tap is dropped so that the picture is saved once.
                if (!FastClickUtil.isFastClick()) {
                    saveImg();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the saving dialog, then hands the work to RxUtil: doBackground emits whether the album
     * save worked, and accept closes the dialog and reports the result.
     */
    private void saveImg() {
        showDialog(getResources().getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                Matrix outerRotaMatrix = mDataBinding.ivPicMosaicImage.getImageViewMatrix();
                // The copy is mutable, which a Canvas needs in order to draw into it; drawing on
                // the copy leaves myBitmap itself untouched.
                Bitmap bitmap = Bitmap.createBitmap(myBitmap).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);

                // map the painted layer from view coordinates back onto the bitmap
                float[] data = new float[9];
                outerRotaMatrix.getValues(data);
                Matrix3 helper = new Matrix3(data).inverseMatrix();
                Matrix innerRotaMatrix = new Matrix();
                innerRotaMatrix.setValues(helper.getValues());

                float[] innerMatrix = new float[9];
                innerRotaMatrix.getValues(innerMatrix);
                // Only the translation (values 2 and 5) and the scale (values 0 and 4) of the
                // inverse are used; skew is ignored and the offsets are cut to whole pixels. For a
                // picture shown at scale 0.5 with a left offset of 100, the inverse has scale 2
                // and offset -200, so a stroke at view x 100 lands at bitmap x 0.
                int mTranslateX = (int) innerMatrix[2];
                int mTranslateY = (int) innerMatrix[5];
                float mImgScale = innerMatrix[0];
                float scaleY = innerMatrix[4];
                canvas.save();
                canvas.translate(mTranslateX, mTranslateY);
                canvas.scale(mImgScale, scaleY);

                // When getPaintBit gives null, the unpainted copy is saved as it is.
                if (mDataBinding.mosaicPaintView.getPaintBit() != null) {
                    canvas.drawBitmap(mDataBinding.mosaicPaintView.getPaintBit(), 0, 0, null);
                }
                canvas.restore();
                // save2Album gives null when the picture could not be stored.
                emitter.onNext(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null);
            }

            @Override
            public void accept(Boolean result) {
                dismissDialog();
                if (!result) {
                    ToastUtils.showShort(R.string.save_failure);
                    return;
                }
                ToastUtils.showShort(R.string.save_success);
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old selection is cleared before the new one is set, so tapping the selected texture
        // again leaves it selected. Both rows are then refreshed, and the paint view takes the
        // chosen texture bitmap.
        mosaicAdapter.getItem(oldPosition).setSelect(false);
        mosaicAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        mosaicAdapter.getItem(position).setSelect(true);
        mosaicAdapter.notifyItemChanged(position);

        mDataBinding.mosaicPaintView.setMosaicBitmap(mosaicAdapter.getItem(position).getBitmap());
    }
}
