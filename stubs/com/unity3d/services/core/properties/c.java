package com.unity3d.services.core.properties;

/**
 * Stand-in of the ad service's SDK properties: its version name is a plain value.
 */
public class c {
    public static String a_4 = "4.3.0";
}
