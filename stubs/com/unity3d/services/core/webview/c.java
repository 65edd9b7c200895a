package com.unity3d.services.core.webview;

/**
 * Stand-in of the ad service's web-view event categories.
 */
public enum c {
    GMA
}
