/*
 * Lets the user draw over the picture at the static imgPath and save the drawing. initData shows
 * the picture fitted to the screen with zoom off, puts one PenBrush on the drawing view and fills
 * a 16-color grid. The brush and eraser buttons switch that same brush between drawing and
 * erasing, and each mode has its own width set by its own bar. Tapping a color deselects the
 * previous entry and recolors the brush. Saving captures doodleLayout, the picture and the strokes
 * together, half a second after the dialog appears, stores it as PNG and opens HomeActivity on
 * success.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityPicDoodleBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import xxx.jingmeibizhi.shimei.R;

public class PicDoodleActivity extends BaseAc<ActivityPicDoodleBinding> {
    public static String imgPath = "";
    private PenBrush penBrush;
    private ColorAdapter colorAdapter;
    /**
     * Widths are remembered per mode, so switching between brush and eraser restores each one. The
     * value 15 matches a starting bar progress of 5 under the formula in initPen.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;
    /**
     * Index of the selected color. It starts at 0 to match the first list entry, which is created
     * selected.
     */
    private int oldPosition = 0;

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_doodle;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.myTitle.setClickIvRightListener(this);
        mDataBinding.ivDoodleBrush.setOnClickListener(this);
        mDataBinding.ivDoodleEraser.setOnClickListener(this);
        //设置颜色网格布局
        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 7));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // An empty or null path returns before the image, the pen and the color list are set up.
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }
        Glide.with(this)
                .load(imgPath)
                .into(mDataBinding.imgView);
        mDataBinding.imgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imgView.setScaleEnabled(false);
        initPen();
        // The first color is the only one created selected, and it equals the pen's starting color
        // in initPen, so the grid and the brush agree before any tap.
        List<MyColorBean> colorBeanList = new ArrayList<>();
        colorBeanList.add(new MyColorBean("#333333", true));
        colorBeanList.add(new MyColorBean("#FFFFFF", false));
        colorBeanList.add(new MyColorBean("#E12D2D", false));
        colorBeanList.add(new MyColorBean("#FFA8A8", false));
        colorBeanList.add(new MyColorBean("#FFB652", false));
        colorBeanList.add(new MyColorBean("#FFF62C", false));
        colorBeanList.add(new MyColorBean("#79BA56", false));
        colorBeanList.add(new MyColorBean("#35B9B0", false));
        colorBeanList.add(new MyColorBean("#3F68BC", false));
        colorBeanList.add(new MyColorBean("#9F45F1", false));
        colorBeanList.add(new MyColorBean("#E85C90", false));
        colorBeanList.add(new MyColorBean("#C0C0C0", false));
        colorBeanList.add(new MyColorBean("#CA58C9", false));
        colorBeanList.add(new MyColorBean("#8A72E1", false));
        colorBeanList.add(new MyColorBean("#46D5AF", false));
        colorBeanList.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(colorBeanList);
    }

    /**
     * Resets both buttons to their unselected icons and hides both bars, so each case below shows
     * only its own.
     */
    private void clearView() {
        mDataBinding.ivDoodleBrush.setImageResource(R.drawable.aicon_hb1);
        mDataBinding.ivDoodleEraser.setImageResource(R.drawable.aicon_xpc1);
        mDataBinding.sbBrush.setVisibility(View.GONE);
        mDataBinding.sbEraser.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDoodleBrush:
                clearView();
                mDataBinding.ivDoodleBrush.setImageResource(R.drawable.aicon_hb2);
                mDataBinding.sbBrush.setVisibility(View.VISIBLE);
                //画笔状态
                penBrush.setIsEraser(false);
                // Restores the brush's own width, since the shared brush may still hold the eraser
                // width.
                penBrush.setSize(paintWidth);
                break;
            case R.id.ivDoodleEraser:
                clearView();
                mDataBinding.ivDoodleEraser.setImageResource(R.drawable.aicon_xpc2);
                mDataBinding.sbEraser.setVisibility(View.VISIBLE);
                //橡皮擦状态
                penBrush.setIsEraser(true);
                // Likewise puts back the eraser's own width.
                penBrush.setSize(eraserWidth);
                break;
            case R.id.ivRight:
                // A quick second tap is dropped so that the picture is saved once.
                if (!FastClickUtil.isFastClick()) {
                    saveImg();
                }
                break;
        }
    }

    private void initPen() {
        //设置画布画笔样式
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#333333"));
        penBrush.setSize(15.0f);
        mDataBinding.drawingView.setBrush(penBrush);
        //设置画笔条
        mDataBinding.sbBrush.setMax(50);
        // The listener is attached after this call, so setting the initial progress does not
        // change the brush.
        mDataBinding.sbBrush.setProgress(5);
        mDataBinding.sbBrush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintWidth = progress * 2 + 5;
                // Resizes the shared brush at once. Only the brush button's case makes this bar
                // visible, so the bar is normally moved while in brush mode.
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //设置擦除条
        mDataBinding.sbEraser.setMax(50);
        mDataBinding.sbEraser.setProgress(5);
        mDataBinding.sbEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = progress * 2 + 5;
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void saveImg() {
        showDialog(getString(R.string.saving));
        // The capture waits 500 ms after the dialog is shown. After that, the view is drawn to a
        // bitmap and saved off the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {

                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        //保存涂鸦后的图片
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.doodleLayout);
                        // save2Album gives null when the picture could not be stored.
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
                        // On success HomeActivity is started, but this screen itself is not
                        // finished here.
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Deselects the previous entry before selecting the tapped one. Tapping the same entry
        // deselects and then reselects it, so it stays chosen.
        colorAdapter.getItem(oldPosition).setSelect(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).setSelect(true);
        colorAdapter.notifyItemChanged(position);

        // The brush takes the tapped entry's color string, parsed as a hex color.
        penBrush.setColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }
}
