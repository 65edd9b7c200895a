/*
 * Checks UnityAdsGmaBridge under Robolectric. Its null-check helpers must throw the expected
 * exception types and messages, with stack traces that begin at the caller, and areEqual must
 * treat two nulls as equal. a() must keep one idfi across calls, and signals and errors must reach
 * the event list in order. The events test clears that shared list first, because it persists
 * across tests.
 */
package com.valtaza.imgedit.view.imagezoom.easing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.unity3d.scar.adapter.common.GMAEvent;
import com.unity3d.scar.adapter.common.IUnityAdsError;
import com.unity3d.scar.adapter.common.WebViewAdsError;
import com.unity3d.services.core.webview.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;

/**
 * Robolectric supplies the application returned by RuntimeEnvironment.getApplication() in the
 * install-info test.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityAdsGmaBridgeTest {

    /**
     * Every frame must lie outside UnityAdsGmaBridge and the top frame must be this test class,
     * which shows that the helper's own frames were stripped from the trace.
     */
    private static void assertTrimmed(Throwable e) {
        for (StackTraceElement element : e.getStackTrace()) {
            assertFalse(element.toString(), UnityAdsGmaBridge.class.getName().equals(element.getClassName()));
        }
        assertEquals(UnityAdsGmaBridgeTest.class.getName(), e.getStackTrace()[0].getClassName());
    }

    @Test
    public void nullChecksThrowWithMessageAndTrimmedTrace() {
        // A non-null value passes without throwing.
        UnityAdsGmaBridge.requireNotNullLabelled("x", "name");
        try {
            UnityAdsGmaBridge.requireNotNullLabelled(null, "name");
            fail();
        } catch (NullPointerException e) {
            assertEquals("name must not be null", e.getMessage());
            assertTrimmed(e);
        }
        try {
            // Only the message is checked here, not the trace.
            UnityAdsGmaBridge.requireNotNullState(null, "state");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("state must not be null", e.getMessage());
        }
        try {
            // The expected message names this test method, taken from the caller's frame, so
            // renaming the method breaks the assertion.
            UnityAdsGmaBridge.requireNotNullArgument(null, "arg");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Parameter specified as non-null is null: method " + UnityAdsGmaBridgeTest.class.getName()
                    + ".nullChecksThrowWithMessageAndTrimmedTrace, parameter arg", e.getMessage());
            assertTrimmed(e);
        }
        try {
            UnityAdsGmaBridge.throwUninitialized("view");
            fail();
        } catch (UninitializedPropertyAccessException e) {
            assertEquals("lateinit property view has not been initialized", e.getMessage());
        }
        // formatMessage joins its arguments as text: "a" and 1 give "a1".
        assertEquals("a1", UnityAdsGmaBridge.formatMessage("a", 1));
    }

    @Test
    public void areEqualTreatsTwoNullsAsEqual() {
        assertTrue(UnityAdsGmaBridge.areEqual(null, null));
        assertFalse(UnityAdsGmaBridge.areEqual("a", null));
        assertFalse(UnityAdsGmaBridge.areEqual(null, "a"));
        assertTrue(UnityAdsGmaBridge.areEqual("a", "a"));
    }

    @Test
    public void installInfoKeepsOneIdfi() {
        // Both statics are set before the bridge is built; the gameId assertion below expects the
        // "game1" written here.
        com.unity3d.services.core.properties.a.c = RuntimeEnvironment.getApplication();
        com.unity3d.services.core.properties.a.e = "game1";
        UnityAdsGmaBridge bridge = new UnityAdsGmaBridge(0);
        Map<String, Object> first = bridge.a();
        assertNotNull(first.get("idfi"));
        // A second call on the same bridge must return the same idfi.
        assertEquals(first.get("idfi"), bridge.a().get("idfi"));
        assertEquals("game1", first.get("gameId"));
    }

    @Test
    public void eventsAndErrorsReachTheWebView() {
        List<List<Object>> events = com.unity3d.services.core.webview.a.e.getEvents();
        // The list is static and shared between tests, so it is cleared to make events.get(0) this
        // test's first event.
        events.clear();
        UnityAdsGmaBridge bridge = new UnityAdsGmaBridge(2);
        bridge.onSignalsCollected("sig");
        bridge.handleError(new WebViewAdsError("GMA", GMAEvent.SIGNALS_ERROR, "e1", 2));
        // Each event is a list of c.GMA, the event type and its arguments; the signal comes first,
        // then the error with "e1" and 2.
        assertEquals(Arrays.asList(c.GMA, GMAEvent.SIGNALS, Arrays.asList("sig")), events.get(0));
        assertEquals(Arrays.asList(c.GMA, GMAEvent.SIGNALS_ERROR, Arrays.asList("e1", 2)), events.get(1));
        try {
            // Any other IUnityAdsError fails the cast, as the comment in handleError says.
            bridge.handleError(new IUnityAdsError() {});
            fail();
        } catch (ClassCastException expected) {
            // Still two events: the failing call added none.
            assertEquals(2, events.size());
        }
    }
}
