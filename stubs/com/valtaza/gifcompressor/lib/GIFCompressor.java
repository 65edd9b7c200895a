package com.valtaza.gifcompressor.lib;

import android.content.Context;
import android.net.Uri;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in of the maker's GIF-to-video transcoder, which no served package gives: it writes the data
 * source's bytes unchanged to the output path on an io thread, then tells the listener on the main
 * thread (progress 1.0 and completion, or failure with the exception).
 */
public class GIFCompressor {

    private final String mOutPath;
    private Context mContext;
    private Uri mSource;
    private GIFListener mListener;

    private GIFCompressor(String outPath) {
        mOutPath = outPath;
    }

    public static GIFCompressor into(String outPath) {
        return new GIFCompressor(outPath);
    }

    public GIFCompressor addDataSource(Context context, Uri uri) {
        mContext = context.getApplicationContext();
        mSource = uri;
        return this;
    }

    public GIFCompressor setListener(GIFListener listener) {
        mListener = listener;
        return this;
    }

    public void compress() {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                try {
                    File out = new File(mOutPath);
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    try (InputStream in = mContext.getContentResolver().openInputStream(mSource);
                         OutputStream os = new FileOutputStream(out)) {
                        if (in == null) {
                            throw new IllegalStateException("cannot open " + mSource);
                        }
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            os.write(buf, 0, n);
                        }
                    }
                } catch (Throwable t) {
                    error = t;
                }
                final Throwable failure = error;
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            mListener.onGIFCompressionFailed(failure);
                        } else {
                            mListener.onGIFCompressionProgress(1.0);
                            mListener.onGIFCompressionCompleted();
                        }
                    }
                });
            }
        });
    }
}
