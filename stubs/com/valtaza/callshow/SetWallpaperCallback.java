package com.valtaza.callshow;

import android.app.WallpaperManager;
import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;

import stark.common.basic.utils.RxUtil;

/**
 * Stand-in of the maker's wallpaper job, run with RxUtil.create: sets the picture at the uri as the
 * still wallpaper with WallpaperManager in the background, then tells the listener the outcome.
 */
public class SetWallpaperCallback implements RxUtil.Callback<Boolean> {

    private final Context mContext;
    private final Uri mUri;
    private final SetWallpaperListener mListener;
    private Throwable mError;

    public SetWallpaperCallback(Uri uri, SetWallpaperListener listener) {
        // Asked here, on the caller's thread: utilcodex's first getApp needs a looper.
        mContext = Utils.getApp();
        mUri = uri;
        mListener = listener;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        try (InputStream in = mContext.getContentResolver().openInputStream(mUri)) {
            WallpaperManager.getInstance(mContext).setStream(in);
            emitter.onNext(true);
        } catch (Throwable t) {
            // Errors too (a WallpaperManager that cannot load), so the listener always hears.
            mError = t;
            emitter.onNext(false);
        }
    }

    @Override
    public void accept(Boolean success) {
        if (success) {
            mListener.onSuccess();
        } else {
            mListener.onFail(String.valueOf(mError));
        }
    }
}
