package com.unity3d.scar.adapter.common;

/**
 * Stand-in of the ad service's GMA event names (an ad service is not rebuilt here).
 */
public enum GMAEvent {
    SIGNALS,
    SIGNALS_ERROR
}
