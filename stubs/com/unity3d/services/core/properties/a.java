package com.unity3d.services.core.properties;

import android.content.Context;

/**
 * Stand-in of the ad service's client properties: the application Context and the game id.
 */
public class a {
    public static Context c;
    public static String e;
}
