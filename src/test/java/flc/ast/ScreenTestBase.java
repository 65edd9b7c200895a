package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import flc.ast.utils.HistoryCollectManager;
import flc.ast.utils.WallpaperCollectManager;

import stark.common.basic.collect.BaseCollectManager;
import stark.server.WallpaperServer;

/**
 * Runs the screens as the app joins them, against the resource server stand-in on this machine.
 */
public abstract class ScreenTestBase {
    protected static String sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        if (sServer == null) {
            sServer = WallpaperServer.start();
        }
        System.setProperty("wallpaper.server", sServer);
    }

    /** Lets the main looper run until the condition holds; the server answers on other threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The manifest's launcher activity, started as the system starts it. */
    protected static HomeActivity startApp() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        return (HomeActivity) Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts the activity that the given one asked for, checking its class. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric keeps the same start in a second list, read by the ...ForResult calls.
        shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Lets the bindings run their first frame, as a screen does before it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller;
    }

    /** Empties favourites and history, which utilcodex keeps from one test to the next. */
    public static void clearStores() {
        for (BaseCollectManager<String> manager : Arrays.asList(WallpaperCollectManager.getInstance(), HistoryCollectManager.getInstance())) {
            for (String url : manager.getCollectList()) {
                manager.del(url);
            }
        }
    }

    /** Text of the latest utilcodex toast, or null. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
