/*
 * Lets the user pick pictures or videos from device storage in a three-column grid and hands the
 * chosen path to the matching editor screen. One of the static goTo methods stores the editor type
 * in a static field, then starts this activity with extras for single or multiple choice and for
 * picture or video. On start the activity asks for media access, loads the media list in the
 * background and fills the adapter. Taps keep the checked flags, the selection lists and the last
 * tapped item in step. The right title button checks the selection and then routes by type.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectAdapter;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import xxx.jingmeibizhi.shimei.R;

public class SelectActivity extends BaseAc<ActivitySelectBinding> {
    /**
     * Static, so it is shared by all instances: each goTo method writes it before starting the
     * activity, and onClickCallback reads it to pick the target editor.
     */
    public static int type;
    public static final String choice = "choice";
    public static final String video = "video";
    /**
     * Replaced in initView by the "Again" extra, which is null when the caller did not supply it;
     * a non-null value lets multiple choice continue with fewer than two items.
     */
    private String again = "";
    private SelectAdapter selAdapter;
    /**
     * Index of the item last checked in single-choice mode; it starts at 0, so the first tap
     * clears item 0 before checking the tapped one.
     */
    private int oldPosition = 0;
    private List<SelectMediaEntity> selectMediaList = new ArrayList<>();
    /**
     * Last tapped item whether it was checked or unchecked; every editor route in onClickCallback
     * takes its path from this item.
     */
    private SelectMediaEntity selectMedia = null;

    /**
     * 1 means single choice and 2 means multiple choice, as the goTo methods set it; any value
     * other than 1 behaves as multiple choice.
     */
    private int choiceMode = 1;
    private boolean isVideo = false;

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        choiceMode = intent.getIntExtra(choice, 1);
        isVideo = intent.getBooleanExtra(video, false);
        selAdapter = new SelectAdapter(isVideo);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recyclerView.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(this);
        mDataBinding.setClickListener(this);
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        again = getIntent().getStringExtra("Again");
    }

    @Override
    public void initData() {
        // The media list is loaded only from the permission grant callback, so nothing is shown
        // until access is granted.
        getPermission();
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // 2 loads videos, 1 loads pictures
                emitter.onNext(isVideo ? MediaLoader.loadMedia(mContext, 2) : MediaLoader.loadMedia(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // Replaces the whole adapter list with the loaded entries.
                selAdapter.setList(selectMediaEntities);
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_picture_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }

                    @Override
                    public void onDenied(boolean goSettings) {
                    }
                }).request();
    }

    /**
     * Kept parallel to selectMediaList; remove(String) drops the first entry equal to the path, so
     * a path added twice needs two deselections.
     */
    private List<String> pathList = new ArrayList<>();

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selectMedia = selAdapter.getItem(position);
        // Read before this tap toggles it below: an unchecked item is being chosen.
        if (!selAdapter.getItem(position).isChecked()) {
            selectMediaList.add(selAdapter.getItem(position));
            pathList.add(selAdapter.getItem(position).getPath());
        } else {
            selectMediaList.remove(selAdapter.getItem(position));
            pathList.remove(selAdapter.getItem(position).getPath());
        }
        // Single choice unchecks the previous item and checks the tapped one, refreshing both
        // cells. For example, taps on 2 then 5 leave only 5 checked and oldPosition at 5. Tapping
        // the already checked item sets it false and then true again, so it stays checked.
        if (choiceMode == 1) {
            selAdapter.getItem(oldPosition).setChecked(false);
            adapter.notifyItemChanged(oldPosition);
            selAdapter.getItem(position).setChecked(true);
            oldPosition = position;
            adapter.notifyItemChanged(position);
        } else {
            // Multiple choice flips only the tapped item, matching the add or remove done above.
            selAdapter.getItem(position).setChecked(!selAdapter.getItem(position).isChecked());
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvRightTitle) {
            if (choiceMode == 1) {
                if (selectMedia == null) {
                    ToastUtils.showShort(isVideo ? R.string.please_sel_vid : R.string.please_sel_pic);
                    return;
                }
            } else {
                // With multiple choice, at least two items are needed unless the "Again" extra was
                // present.
                if (selectMediaList.size() < 2 && again == null) {
                    ToastUtils.showShort(isVideo ? R.string.please_sel_min_vid : R.string.please_sel_min_pic);
                    return;
                }
            }
            // Each case writes the chosen path into the target activity's static field before
            // starting it, since that field is all the editor reads; a type with no case leaves
            // the screen open and starts nothing.
            switch (type) {
                case 33:
                    PhotoClipsActivity.sPhotoPath = selectMedia.getPath();
                    startActivity(PhotoClipsActivity.class);
                    break;
                case 38:
                    PhotoFilterActivity.sPicPath = selectMedia.getPath();
                    startActivity(PhotoFilterActivity.class);
                    break;
                case 34:
                    StickersActivity.sPicPath = selectMedia.getPath();
                    startActivity(StickersActivity.class);
                    break;
                case 36:
                    PicAdjustActivity.imgPath = selectMedia.getPath();
                    startActivity(PicAdjustActivity.class);
                    break;
                case 37:
                    PicMosaicActivity.imgPath = selectMedia.getPath();
                    startActivity(PicMosaicActivity.class);
                    break;
                case 35:
                    PicDoodleActivity.imgPath = selectMedia.getPath();
                    startActivity(PicDoodleActivity.class);
                    break;
                case 31:
                    PicTextActivity.imgPath = selectMedia.getPath();
                    startActivity(PicTextActivity.class);
                    break;
                case 32:
                    RotateActivity.imgPath = selectMedia.getPath();
                    startActivity(RotateActivity.class);
                    break;
            }
        }
    }

    /**
     * The four goTo helpers differ only in the choice value (1 single, 2 multiple) and the video
     * flag they put in the intent.
     */
    public static void goToPicSingleChoice(Context context, int type) {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(choice, 1);
        intent.putExtra(video, false);
        context.startActivity(intent);
    }

    public static void goToPicMultipleChoice(Context context, int type) {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(choice, 2);
        intent.putExtra(video, false);
        context.startActivity(intent);
    }

    public static void goToVideoSingleChoice(Context context, int type) {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(choice, 1);
        intent.putExtra(video, true);
        context.startActivity(intent);
    }

    public static void goToVideoMultipleChoice(Context context, int type) {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(choice, 2);
        intent.putExtra(video, true);
        context.startActivity(intent);
    }
}
