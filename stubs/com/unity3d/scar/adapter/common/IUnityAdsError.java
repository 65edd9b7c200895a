package com.unity3d.scar.adapter.common;

/**
 * Stand-in of the ad service's error type.
 */
public interface IUnityAdsError {
}
