/*
 * Shows one wallpaper from a static url and title and offers download, share, set as wallpaper and
 * favourite actions. Each action sets mType and starts a Downloader task; the shared callback then
 * acts on the downloaded uri according to mType. A url containing ".gif" is turned into an mp4 and
 * offered as a live wallpaper through the system picker, whose result comes back to
 * onActivityResult. Other images are set through SetWallpaperCallback. Favourites are toggled with
 * WallpaperCollectManager, and the url goes into the history list when the screen is destroyed.
 */
package flc.ast.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.valtaza.callshow.SetWallpaperCallback;
import com.valtaza.callshow.SetWallpaperListener;
import com.valtaza.callshow.service.VideoWallpaperService;
import com.valtaza.downloader.Downloader;
import com.valtaza.downloader.FailCause;
import com.valtaza.gifcompressor.lib.GIFCompressor;
import com.valtaza.gifcompressor.lib.GIFListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallpaperDetailsBinding;
import flc.ast.utils.HistoryCollectManager;
import flc.ast.utils.WallpaperCollectManager;
import flc.ast.view.MyTitleView;

import java.io.File;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

import xxx.jingmeibizhi.shimei.R;

public class WallpaperDetailsActivity extends BaseAc<ActivityWallpaperDetailsBinding> {

    /**
     * Both statics must be set by the caller before this screen starts; an empty url skips the
     * image load but still reaches the action handlers.
     */
    public static String url;

    public static String title="";

    /**
     * 0 means share, 1 means set as wallpaper and 2 means save to the public gallery. The field is
     * shared by all downloads, so a completion is handled by whatever value it holds when that
     * download finishes.
     */
    private int mType;
    private boolean isTrends;
    private HistoryCollectManager history;
    private WallpaperCollectManager collection;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The history is only added to when the url is not already in it, so repeat visits create
        // no duplicates.
        if (!history.isCollect(url)) {
            history.add(url);
        }
    }


    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.setClickListener(this);
        mDataBinding.titleText.setText(title);
        collection = WallpaperCollectManager.getInstance();
        history = HistoryCollectManager.getInstance();
        // aicon_sc2 marks a url already in the favourites, and aicon_sc marks one that is not.
        mDataBinding.ivCollection.setImageResource(collection.isCollect(url) ? R.drawable.aicon_sc2 : R.drawable.aicon_sc);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(mContext).load(url).into(mDataBinding.roundImageView);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used when the live wallpaper picker is launched.
        if (requestCode == 100) {
            ToastUtils.showShort(resultCode == RESULT_OK ? "设置动态壁纸成功" : "设置动态壁纸失败");
        }
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDownload:
                mType = 2;
                checkPermissions();
                break;
            case R.id.ivShare:
                mType = 0;
                saveToPrivate();
                break;
            case R.id.tvUsingWallpapers:
                // For example, a url ending in "a.gif" gives true and takes the GIF-to-video live
                // wallpaper path; any other url is set as a still wallpaper.
                isTrends = url.contains(".gif");
                mType = 1;
                saveToPrivate();
                break;
            case R.id.ivCollection:
                if (collection.isCollect(url)) {
                    collection.del(url);
                } else {
                    collection.add(url);
                }
                // The icon is read back from the manager after the toggle, not from the branch
                // taken.
                mDataBinding.ivCollection.setImageResource(collection.isCollect(url) ? R.drawable.aicon_sc2 : R.drawable.aicon_sc);
                break;
        }
    }

    private void checkPermissions() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_download_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    // Only a grant continues to the public download; no denial handling is
                    // supplied here.
                    @Override
                    public void onGranted() {
                        download();
                    }
                })
                .request();
    }

    private void download() {
        showDialog(getString(R.string.saving));
        // A public save named from the current millisecond time plus ".jpg", so repeated downloads
        // get distinct names.
        Downloader.newTask(this)
                .url(url)
                .saveToPublic(true)
                .fileName(System.currentTimeMillis() + ".jpg")
                .start(mCallback);
    }

    private void saveToPrivate() {
        showDialog(getString(R.string.handling));
        // Share and set-wallpaper use a plain task with no public flag or file name, and need no
        // permission request.
        Downloader.newTask(this).url(url).start(mCallback);
    }

    private Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            dismissDialog();
            // The progress dialog is closed first; branches that keep working open their own.
            switch (mType) {
                case 0:
                    File tempFile = UriUtil.uri2File(uri);
                    IntentUtil.shareImage(mContext, "", tempFile);
                    break;
                case 1:
                    if (isTrends) {
                        // Convert the GIF to a video and set it as a live wallpaper
                        showDialog(getString(R.string.handling));
                        // The mp4 goes to a generated path under /temp, which is later turned into
                        // a video uri for the live wallpaper.
                        String path = FileUtil.generateFilePath("/temp", ".mp4");
                        GIFCompressor.into(path).addDataSource(mContext, uri).setListener(new GIFListener() {
                            @Override
                            public void onGIFCompressionProgress(double progress) {
                            }

                            @Override
                            public void onGIFCompressionCompleted() {
                                dismissDialog();
                                Uri dataSource = UriUtil.getVideoUri(mContext, path);
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                            new ComponentName(Utils.getApp().getPackageName(),
                                                    VideoWallpaperService.class.getCanonicalName()));
                                    // The video uri and a mute flag are stored in the "callShow"
                                    // preferences before the picker opens, together with an intent
                                    // naming VideoWallpaperService in this app's package.
                                    SPUtils.getInstance("callShow").put("wallpaper_video", dataSource.toString());
                                    SPUtils.getInstance("callShow").put("is_mute", true);
                                    startActivityForResult(intent, 100);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onGIFCompressionCanceled() {
                            }

                            @Override
                            public void onGIFCompressionFailed(@NonNull Throwable t) {
                                // A failure only closes the dialog, with no message; cancellation
                                // does nothing.
                                dismissDialog();
                            }
                        }).compress();
                    } else {
                        // The listener closes the dialog and tells the outcome.
                        SetWallpaperListener listener = new SetWallpaperListener() {
                            @Override
                            public void onSuccess() {
                                dismissDialog();
                                ToastUtils.showShort("设置壁纸成功");
                            }

                            @Override
                            public void onFail(String msg) {
                                dismissDialog();
                                ToastUtils.showShort("设置壁纸失败");
                            }
                        };
                        showDialog("设置壁纸中...");
                        // The task runs through RxUtil, and the listener reports the result.
                        RxUtil.create(new SetWallpaperCallback(uri, listener));
                    }
                    break;
                case 2:
                    ToastUtils.showShort(getText(R.string.save_sys_gallery_tip));
                    break;
            }
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            // The cause's text is shown as is.
            ToastUtils.showShort(cause.toString());
        }

        @Override
        public void onProgress(long curr, long total, int progress) {
        }
    };
}
