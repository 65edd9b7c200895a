/*
 * Gathers Kotlin-style null checks, a builder for an install-info map and Unity Ads event
 * callbacks in one class whose instances differ only by an int kind. The static require helpers
 * throw only when handed null and the two throw helpers always throw. Each of these passes its
 * exception through sanitizeStackTrace, so the trace begins at the caller and not inside this
 * class. The instance side builds a map of platform, version, install id, time and game id, and
 * passes GMA signal results, GMA events and ads errors to one shared call, tagged with a category.
 */
package com.valtaza.imgedit.view.imagezoom.easing;

import android.content.SharedPreferences;

import com.unity3d.scar.adapter.common.GMAEvent;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IUnityAdsError;
import com.unity3d.scar.adapter.common.WebViewAdsError;
import com.unity3d.scar.adapter.common.signals.ISignalCollectionListener;
import com.unity3d.services.core.device.reader.g;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

public class UnityAdsGmaBridge implements ISignalCollectionListener, IAdsErrorHandler, g {
    /**
     * Read only by getStatusClassName, where 2 picks a fixed class name and any other value takes
     * the default branch.
     */
    public final int kind;

    public UnityAdsGmaBridge(int i) {
        this.kind = i;
    }

    /**
     * Null-safe equality: two nulls are equal, a null first argument never equals a non-null
     * second, and otherwise the first argument's equals decides.
     */
    public static boolean areEqual(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        }
        return obj.equals(obj2);
    }

    /**
     * The label is concatenated as given, so a null label yields the message "null must not be
     * null".
     */
    public static void requireNotNullState(Object obj, String str) {
        if (obj == null) {
            IllegalStateException illegalStateException = new IllegalStateException(str + " must not be null");
            sanitizeStackTrace(illegalStateException, UnityAdsGmaBridge.class.getName());
            throw illegalStateException;
        }
    }

    public static void requireNotNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            sanitizeStackTrace(nullPointerException, UnityAdsGmaBridge.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * Unlike requireNotNullLabelled, the message is used exactly as passed, with no suffix.
     */
    public static void requireNotNullMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str);
            sanitizeStackTrace(nullPointerException, UnityAdsGmaBridge.class.getName());
            throw nullPointerException;
        }
    }

    public static void requireNotNullLabelled(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str + " must not be null");
            sanitizeStackTrace(nullPointerException, UnityAdsGmaBridge.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * The message names the calling method and the label; a null checked from Foo.bar with label
     * "x" reads "Parameter specified as non-null is null: method Foo.bar, parameter x".
     */
    public static void requireNotNullParam(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(buildNullParamMessage(str));
            sanitizeStackTrace(nullPointerException, UnityAdsGmaBridge.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * Same message as requireNotNullParam, but thrown as IllegalArgumentException.
     */
    public static void requireNotNullArgument(Object obj, String str) {
        if (obj == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(buildNullParamMessage(str));
            sanitizeStackTrace(illegalArgumentException, UnityAdsGmaBridge.class.getName());
            throw illegalArgumentException;
        }
    }

    public static String buildNullParamMessage(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = UnityAdsGmaBridge.class.getName();
        // Skip to the first frame of this class, then past all of its frames to reach the caller
        int i = 0;
        while (!stackTrace[i].getClassName().equals(name)) {
            i++;
        }
        while (stackTrace[i].getClassName().equals(name)) {
            i++;
        }
        // The first frame after this class's run is the helper's caller; for a trace of [Thread,
        // UnityAdsGmaBridge, UnityAdsGmaBridge, Foo] the loops stop at index 3, naming Foo.
        StackTraceElement stackTraceElement = stackTrace[i];
        return "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + str;
    }

    // Drops all frames up to and including the last one belonging to the given class
    public static <T extends Throwable> T sanitizeStackTrace(T thr, String str) {
        StackTraceElement[] stackTrace = thr.getStackTrace();
        int length = stackTrace.length;
        // Starting at -1 means a trace with no frame from the class is copied whole; with matches
        // at 0 and 2 the loop ends at i = 2, and frames from 3 onward are kept.
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (str.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        // The trace is replaced on the same object, which is returned so callers can throw it
        // directly.
        thr.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
        return thr;
    }

    public static String formatMessage(String str, Object obj) {
        return str + obj;
    }

    public static void throwKotlinNpe() {
        KotlinNullPointerException exception = new KotlinNullPointerException();
        sanitizeStackTrace(exception, UnityAdsGmaBridge.class.getName());
        throw exception;
    }

    public static void throwUninitialized(String str) {
        String message = "lateinit property " + str + " has not been initialized";
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        sanitizeStackTrace(exception, UnityAdsGmaBridge.class.getName());
        throw exception;
    }

    @Override
    public Map<String, Object> a() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("platform", "android");
        hashMap.put("sdkVersion", 4300);
        hashMap.put("sdkVersionName", "4.3.0");
        String idfi = com.unity3d.services.core.preferences.a.a("unityads-installinfo", "unityads-idfi");
        // With no stored id, a random UUID is created and committed under "unityads-idfi" in
        // "unityads-installinfo". commit() writes before it returns. If no preferences object
        // comes back, the new id still goes into this map but is not stored.
        if (idfi == null) {
            idfi = UUID.randomUUID().toString();
            SharedPreferences sharedPreferences = com.unity3d.services.core.properties.a.c.getSharedPreferences("unityads-installinfo", 0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("unityads-idfi", idfi);
                editor.commit();
            }
        }
        hashMap.put("idfi", idfi);
        hashMap.put("ts", System.currentTimeMillis());
        hashMap.put("gameId", com.unity3d.services.core.properties.a.e);
        return hashMap;
    }

    public String getStatusClassName() {
        switch (this.kind) {
            case 2:
                return "com.google.android.gms.ads.initialization.AdapterStatus$State";
            default:
                return com.unity3d.services.core.device.a.a().a_4;
        }
    }

    public void sendGmaEvent(GMAEvent gMAEvent, Object... objArr) {
        com.unity3d.services.core.webview.a.e.c(com.unity3d.services.core.webview.c.GMA, gMAEvent, objArr);
    }

    /**
     * The error's domain string selects the category constant by name through valueOf, and its
     * category and arguments are passed on unchanged.
     */
    public void sendAdsError(WebViewAdsError webViewAdsError) {
        com.unity3d.services.core.webview.a.e.c(com.unity3d.services.core.webview.c.valueOf(webViewAdsError.getDomain()), webViewAdsError.getErrorCategory(), webViewAdsError.getErrorArguments());
    }

    @Override // com.unity3d.scar.adapter.common.IAdsErrorHandler
    public void handleError(IUnityAdsError iUnityAdsError) {
        // Because of the cast, any IUnityAdsError that is not a WebViewAdsError fails with
        // ClassCastException.
        sendAdsError((WebViewAdsError) iUnityAdsError);
    }

    @Override // com.unity3d.scar.adapter.common.signals.ISignalCollectionListener
    public void onSignalsCollected(String str) {
        // Results go out under GMA with SIGNALS, and failures under SIGNALS_ERROR, each with the
        // string as the only argument.
        com.unity3d.services.core.webview.a.e.c(com.unity3d.services.core.webview.c.GMA, GMAEvent.SIGNALS, str);
    }

    @Override // com.unity3d.scar.adapter.common.signals.ISignalCollectionListener
    public void onSignalsCollectionFailed(String str) {
        com.unity3d.services.core.webview.a.e.c(com.unity3d.services.core.webview.c.GMA, GMAEvent.SIGNALS_ERROR, str);
    }
}
