package com.unity3d.scar.adapter.common;

/**
 * Stand-in of the ad service's error that goes to its web view: a domain, a category and arguments.
 */
public class WebViewAdsError implements IUnityAdsError {
    private final String mDomain;
    private final Enum<?> mCategory;
    private final Object[] mArguments;

    public WebViewAdsError(String domain, Enum<?> category, Object... arguments) {
        mDomain = domain;
        mCategory = category;
        mArguments = arguments;
    }

    public String getDomain() {
        return mDomain;
    }

    public Enum<?> getErrorCategory() {
        return mCategory;
    }

    public Object[] getErrorArguments() {
        return mArguments;
    }
}
