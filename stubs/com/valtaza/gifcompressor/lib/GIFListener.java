package com.valtaza.gifcompressor.lib;

import androidx.annotation.NonNull;

/**
 * Stand-in of the maker's GIF transcoding listener; told on the main thread.
 */
public interface GIFListener {
    void onGIFCompressionProgress(double progress);

    void onGIFCompressionCompleted();

    void onGIFCompressionCanceled();

    void onGIFCompressionFailed(@NonNull Throwable t);
}
