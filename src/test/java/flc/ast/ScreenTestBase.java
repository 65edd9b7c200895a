package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import flc.ast.activity.SelectActivity;
import flc.ast.adapter.SelectAdapter;
import flc.ast.utils.HistoryCollectManager;
import flc.ast.utils.WallpaperCollectManager;

import stark.common.basic.collect.BaseCollectManager;
import stark.server.WallpaperServer;

import xxx.jingmeibizhi.shimei.R;

/**
 * Runs the screens as the app joins them, against the resource server stand-in on this machine.
 */
public abstract class ScreenTestBase {
    /**
     * The server's address. It is static, so every test class in the run shares one server; it is
     * null until the first start.
     */
    protected static String sServer;
    /** The picker that openEditor went through. */
    protected static SelectActivity sPicker;
    /** While set, MediaStore takes no new picture, as when storage is full. */
    protected static boolean sStorageFull;

    @BeforeClass
    public static void startServer() throws Exception {
        if (sServer == null) {
            sServer = WallpaperServer.start();
        }
        // Set for each class, so every class sees the address.
        System.setProperty("wallpaper.server", sServer);
    }

    /** utilcodex keeps the first test's app, and tracks that app's activities only: give it this test's. */
    @Before
    public void bindUtilcodex() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Lets the main looper run until the condition holds; the server answers on other threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // A 15-second limit overall. Each round moves the looper clock 50 ms, firing delayed
        // posts, and sleeps 10 ms so the other threads progress.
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
        // Whatever activity the manifest marks as launcher; the cast fails if it is not
        // HomeActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        return (HomeActivity) Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts the activity that the given one asked for, checking its class. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // A null intent, meaning nothing was started, throws on the class check.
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
        // Idles first, so a toast posted to the main looper has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // Reads the message view of the toast's own view; a toast without a view would throw here.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The test picture: 80x40, its quarters red, green (top) and blue, yellow (bottom). */
    protected static Bitmap testPicture() {
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 80; x++) {
                // The index is y / 20 * 2 + x / 40. For example, (50, 30) gives 1 * 2 + 1 = 3,
                // yellow.
                bitmap.setPixel(x, y, colours[y / 20 * 2 + x / 40]);
            }
        }
        return bitmap;
    }

    /** Puts the test picture as a PNG in MediaStore's pictures, where the picker finds it; gives its path. */
    protected static String addPicture() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "test.png");
        // Each call inserts a new row, so PickerTest's two calls give two pictures.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            testPicture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The DATA column is the path the picker's items report.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** Taps the picker's item of this path once the grid shows it. */
    protected static void tapMedia(SelectActivity select, String path) throws Exception {
        RecyclerView grid = select.findViewById(R.id.rvSelect);
        SelectAdapter adapter = (SelectAdapter) grid.getAdapter();
        // A one-element array, because the lambda cannot assign a local. The last match wins; it
        // stays -1 until the path is listed.
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                at[0] = adapter.getItem(i).getPath().equals(path) ? i : at[0];
            }
            // The item must be both listed and laid out before it can be tapped.
            return at[0] >= 0 && grid.findViewHolderForAdapterPosition(at[0]) != null;
        });
        grid.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
    }

    /**
     * Robolectric's media provider, which refuses the type "image/*" that utilcodex's save2Album
     * gives; here the type is taken from the file name instead.
     */
    private static class MediaProvider extends ContentProvider {
        /**
         * Robolectric's own provider; every call not changed here passes to it.
         */
        private final ContentProvider mFake;

        MediaProvider(ContentProvider fake) {
            mFake = fake;
            ProviderInfo info = new ProviderInfo();
            info.authority = MediaStore.AUTHORITY;
            // Attached under the media authority, so resolver calls for MediaStore reach this
            // provider.
            attachInfo(RuntimeEnvironment.getApplication(), info);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return mFake.query(uri, projection, selection, args, order);
        }

        @Override
        public String getType(Uri uri) {
            return mFake.getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (sStorageFull) {
                // A null insert is how a full store answers, and the save then fails.
                return null;
            }
            // Only the wildcard type is removed; other types reach Robolectric unchanged.
            if ("image/*".equals(values.getAsString(MediaStore.MediaColumns.MIME_TYPE))) {
                values.remove(MediaStore.MediaColumns.MIME_TYPE);
            }
            return mFake.insert(uri, values);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return mFake.delete(uri, selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return mFake.update(uri, values, selection, args);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return mFake.openFile(uri, mode);
        }
    }

    /**
     * From the app's start with the media permissions granted: the 编辑 page, the tile, the picker
     * (the test picture tapped, then 确定) and the editor it opens.
     */
    protected static <T extends Activity> T openEditor(int tileId, Class<T> editor) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ContentProvider media = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wrapped only once: later calls find the wrapper already registered and keep it.
        if (!(media instanceof MediaProvider)) {
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaProvider(media));
        }
        String path = addPicture();
        HomeActivity home = startApp();
        home.findViewById(R.id.homeTab3).performClick();
        home.findViewById(tileId).performClick();
        sPicker = next(home, SelectActivity.class).get();
        tapMedia(sPicker, path);
        sPicker.findViewById(R.id.tvRightTitle).performClick();
        T opened = next(sPicker, editor).get();
        // A tap on save within half a second of the last save is dropped as a double tap.
        Thread.sleep(600);
        return opened;
    }

    /** The picture saved last in MediaStore's pictures, decoded. */
    protected static Bitmap lastSaved() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri pictures = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // _ID descending puts the newest row first. With no pictures, moveToFirst fails and
        // getLong throws.
        try (Cursor cursor = resolver.query(pictures, new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media._ID + " DESC")) {
            cursor.moveToFirst();
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(pictures, cursor.getLong(0)))) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
