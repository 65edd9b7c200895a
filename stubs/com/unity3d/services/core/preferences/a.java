package com.unity3d.services.core.preferences;

import android.content.SharedPreferences;

/**
 * Stand-in of the ad service's preferences reader: a string from the named SharedPreferences.
 */
public class a {
    public static String a(String name, String key) {
        SharedPreferences sp = com.unity3d.services.core.properties.a.c.getSharedPreferences(name, 0);
        return sp == null ? null : sp.getString(key, null);
    }
}
