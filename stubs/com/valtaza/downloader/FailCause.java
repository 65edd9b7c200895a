package com.valtaza.downloader;

/**
 * Stand-in of the maker's download failure: why a download failed, the HTTP status the server
 * answered or the exception met; toString is the text the screens show.
 */
public class FailCause {

    private final int mHttpStatus;
    private final Throwable mError;

    FailCause(int httpStatus, Throwable error) {
        mHttpStatus = httpStatus;
        mError = error;
    }

    @Override
    public String toString() {
        return "下载失败: " + (mError != null ? mError.toString() : "HTTP " + mHttpStatus);
    }
}
