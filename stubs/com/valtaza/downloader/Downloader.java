package com.valtaza.downloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in of the maker's downloader: newTask(context).url(...).saveToPublic(...).fileName(...)
 * .start(callback) fetches the url with HttpURLConnection on an io thread. The file stays in the
 * app's files dir (download/), or with saveToPublic goes into the device's public Pictures (through
 * MediaStore on API 29 and later, as utilcodex's ImageUtils.save2Album does). Every callback arrives
 * on the main thread.
 */
public class Downloader {

    private static final AtomicInteger sNextId = new AtomicInteger(1);

    private final Context mContext;
    private String mUrl;
    private boolean mSaveToPublic;
    private String mFileName;

    private Downloader(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Downloader newTask(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        mUrl = url;
        return this;
    }

    public Downloader saveToPublic(boolean saveToPublic) {
        mSaveToPublic = saveToPublic;
        return this;
    }

    /**
     * Without it the name is the url's last path segment.
     */
    public Downloader fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public void start(final ICallback callback) {
        final int taskId = sNextId.getAndIncrement();
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(taskId);
            }
        });
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                download(callback);
            }
        });
    }

    private void download(final ICallback callback) {
        HttpURLConnection conn = null;
        Uri inserted = null;
        try {
            conn = (HttpURLConnection) new URL(mUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                fail(callback, new FailCause(status, null));
                return;
            }
            String name = mFileName;
            if (name == null || name.isEmpty()) {
                name = Uri.parse(mUrl).getLastPathSegment();
            }
            if (name == null || name.isEmpty()) {
                name = String.valueOf(System.currentTimeMillis());
            }
            File file = null;
            final Uri uri;
            OutputStream out;
            if (mSaveToPublic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String mime = URLConnection.guessContentTypeFromName(name);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, mime != null ? mime : "image/*");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                inserted = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (inserted == null) {
                    throw new IllegalStateException("MediaStore refused " + name);
                }
                uri = inserted;
                out = mContext.getContentResolver().openOutputStream(uri);
            } else {
                File dir = mSaveToPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        : new File(mContext.getFilesDir(), "download");
                dir.mkdirs();
                file = new File(dir, name);
                uri = Uri.fromFile(file);
                out = new FileOutputStream(file);
            }
            try (InputStream in = conn.getInputStream(); OutputStream os = out) {
                copy(in, os, conn.getContentLengthLong(), callback);
            }
            if (inserted != null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                mContext.getContentResolver().update(inserted, values, null, null);
            } else if (mSaveToPublic) {
                FileUtils.notifySystemToScan(file);
            }
            onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(uri);
                }
            });
        } catch (Exception e) {
            if (inserted != null) {
                mContext.getContentResolver().delete(inserted, null, null);
            }
            fail(callback, new FailCause(0, e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Copies the body, telling the progress each time its percentage changes.
     */
    private void copy(InputStream in, OutputStream out, final long total, final ICallback callback) throws Exception {
        byte[] buf = new byte[8192];
        long curr = 0;
        int told = -1;
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            curr += n;
            final long done = curr;
            final int progress = total > 0 ? (int) (curr * 100 / total) : -1;
            if (progress != told) {
                told = progress;
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(done, total, progress);
                    }
                });
            }
        }
    }

    private static void fail(final ICallback callback, final FailCause cause) {
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onFail(cause);
            }
        });
    }

    private static void onMain(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    public interface ICallback {
        void onStart(int taskId);

        /**
         * progress is the percentage done, -1 when the server gives no length.
         */
        void onProgress(long curr, long total, int progress);

        void onComplete(@NonNull Uri uri);

        void onFail(FailCause cause);
    }
}
