package com.unity3d.services.core.device.reader;

import java.util.Map;

/**
 * Stand-in of the ad service's device info reader.
 */
public interface g {
    Map<String, Object> a();
}
