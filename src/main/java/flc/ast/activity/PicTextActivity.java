/*
 * Puts a text sticker over the picture at imgPath, lets the user pick its color from a 7-column
 * grid of sixteen swatches and saves the picture with the sticker to the album. The add button
 * copies the typed text onto the sticker. The title's right button hides the sticker's help box,
 * then through mHandler waits 500 ms, asks for the image permission, waits 1000 ms more and
 * captures the content container in an RxUtil task. A denial or a finished save dismisses the
 * saving dialog; a denial or a successful save also closes SelectActivity and this screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityPicTextBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import xxx.jingmeibizhi.shimei.R;

public class PicTextActivity extends BaseAc<ActivityPicTextBinding> {

    /**
     * Read in initData; when empty, no picture is loaded and the color list stays empty.
     */
    public static String imgPath = "";
    private ColorAdapter colorAdapter;
    /**
     * Index of the swatch shown as selected; 0 matches the black swatch that initData creates
     * selected.
     */
    private int oldPosition = 0;
    // Runs the delayed save steps; what is still waiting is dropped when the screen is destroyed.
    private Handler mHandler = new Handler();

    @Override
    public int onCreate() {
        return R.layout.activity_pic_text;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.titleView.setClickIvRightListener(this);
        mDataBinding.ivPicTextAddShow.setOnClickListener(this);
        mDataBinding.rvPicTextColor.setLayoutManager(new GridLayoutManager(mContext, 7));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvPicTextColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        // Glide loads the picture into the zoom view asynchronously; scaling is then turned off so
        // the picture keeps its fitted size.
        Glide.with(this).load(imgPath).into(mDataBinding.ivPicTextImage);

        mDataBinding.ivPicTextImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivPicTextImage.setScaleEnabled(false);
        // Sixteen swatches stored as hex strings, which Color.parseColor turns into colors on
        // selection. Only the first, black, starts selected, which is why the sticker color is set
        // to black below.
        List<MyColorBean> myColorBeans = new ArrayList<>();
        myColorBeans.add(new MyColorBean("#000000", true));
        myColorBeans.add(new MyColorBean("#FFFFFF", false));
        myColorBeans.add(new MyColorBean("#E12D2D", false));
        myColorBeans.add(new MyColorBean("#FFA8A8", false));
        myColorBeans.add(new MyColorBean("#FFB652", false));
        myColorBeans.add(new MyColorBean("#FFF62C", false));
        myColorBeans.add(new MyColorBean("#79BA56", false));
        myColorBeans.add(new MyColorBean("#35B9B0", false));
        myColorBeans.add(new MyColorBean("#3F68BC", false));
        myColorBeans.add(new MyColorBean("#9F45F1", false));
        myColorBeans.add(new MyColorBean("#E85C90", false));
        myColorBeans.add(new MyColorBean("#C0C0C0", false));
        myColorBeans.add(new MyColorBean("#CA58C9", false));
        myColorBeans.add(new MyColorBean("#8A72E1", false));
        myColorBeans.add(new MyColorBean("#46D5AF", false));
        myColorBeans.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(myColorBeans);

        mDataBinding.textStickerView.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onClickCallback(View view) {
        // This guard covers both buttons, so a quick second tap neither re-adds the text nor
        // starts a second save.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ivPicTextAddShow:
                String text = mDataBinding.etPicText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                mDataBinding.textStickerView.setText(text);
                break;
            case R.id.ivRight:
                // The check reads the input field, not the sticker, so saving needs text in the
                // field whether or not it was added to the sticker.
                if (TextUtils.isEmpty(mDataBinding.etPicText.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                // With the help box hidden it does not appear in the captured view; the request
                // for permission follows after 500 ms.
                mDataBinding.textStickerView.setShowHelpBox(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        permission();
                    }
                }, 500);
                break;
            default:
                break;
        }
    }

    /**
     * The saving dialog is shown before the request, so a denial has to dismiss it here; on a
     * grant, saveImg takes over and its accept dismisses it.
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
                        saveImg();
                    }
                }).request();
    }

    private void saveImg() {
        // A further 1000 ms wait; together with the 500 ms before the permission request, the
        // capture starts at least 1.5 s after the tap.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // The capture is of the content container, so the image and the sticker
                        // are saved together as displayed. save2Album gives null when the picture
                        // could not be stored.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flPicTextContent);
                        emitter.onNext(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null);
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
    protected void onDestroy() {
        super.onDestroy();
        // The null token matches every pending runnable, so both the 500 ms step and the 1000 ms
        // step are dropped.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old swatch is cleared before the new one is set, and both rows are refreshed. The
        // sticker then takes the parsed color; for example, position 2 gives "#E12D2D".
        colorAdapter.getItem(oldPosition).setSelect(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).setSelect(true);
        colorAdapter.notifyItemChanged(position);

        mDataBinding.textStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }
}
