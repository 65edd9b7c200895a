package com.unity3d.scar.adapter.common.signals;

/**
 * Stand-in of the ad service's signal-collection callback.
 */
public interface ISignalCollectionListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String message);
}
