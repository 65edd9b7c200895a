package com.unity3d.scar.adapter.common;

/**
 * Stand-in of the ad service's error handler.
 */
public interface IAdsErrorHandler {
    void handleError(IUnityAdsError error);
}
