package com.unity3d.services.core.webview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in of the ad service's web-view bridge: it records each event sent to it (category, event,
 * arguments) so a caller can read them back.
 */
public class a {
    public static a e = new a();

    private final List<List<Object>> mEvents = new ArrayList<>();

    public boolean c(c category, Enum<?> event, Object... arguments) {
        mEvents.add(Arrays.asList(category, event, Arrays.asList(arguments)));
        return true;
    }

    public List<List<Object>> getEvents() {
        return mEvents;
    }
}
