package com.unity3d.services.core.device;

/**
 * Stand-in of the ad service's device reader: its string is a plain value.
 */
public class a {
    private static final a INSTANCE = new a();

    public String a_4 = "unknown";

    public static a a() {
        return INSTANCE;
    }
}
