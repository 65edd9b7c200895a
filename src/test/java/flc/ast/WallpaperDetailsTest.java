/*
 * Drives the wallpaper details screen under Robolectric, starting from the home screen. Each test
 * opens a wallpaper from the categories grid, presses one button and checks the result against the
 * bytes of the served picture, the favourite and history stores, the shadowed media store, the
 * wallpaper manager, the started intents or the latest toast. The tests share the static url field
 * of WallpaperDetailsActivity and the stores, so the test that counts history entries clears the
 * stores first.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;
import com.valtaza.callshow.service.VideoWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.utils.HistoryCollectManager;
import flc.ast.utils.WallpaperCollectManager;

import xxx.jingmeibizhi.shimei.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailsTest extends ScreenTestBase {

    /** Home, the categories page, then the wallpaper at this grid position (0 fj1.png, 11 dt1.gif). */
    private static ActivityController<WallpaperDetailsActivity> openDetails(int position) throws Exception {
        HomeActivity home = startApp();
        home.findViewById(R.id.homeTab2).performClick();
        RecyclerView right = home.findViewById(R.id.rvRight);
        // The wait's condition requires at least 14 items, so that position 11 exists, and scrolls
        // to the position on each round. findViewHolderForAdapterPosition only finds holders that
        // are laid out, so without the scroll the click below would get null.
        waitUntil(() -> {
            if (right.getAdapter().getItemCount() < 14) {
                return false;
            }
            right.scrollToPosition(position);
            return right.findViewHolderForAdapterPosition(position) != null;
        });
        right.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the details activity that the click started, as a controller, so callers can
        // drive its lifecycle through to destruction.
        return next(home, WallpaperDetailsActivity.class);
    }

    /**
     * Reads a picture's bytes from the test resources under wallpaper-server/img; downloaded,
     * shared and stored files are compared against them byte for byte.
     */
    private static byte[] served(String name) throws Exception {
        try (InputStream in = ScreenTestBase.class.getResourceAsStream("/wallpaper-server/img/" + name)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void favouriteTogglesAndLeavingRecordsHistoryOnce() throws Exception {
        // The stores are emptied first, so the single history entry asserted below can only come
        // from this test's two visits.
        clearStores();
        ActivityController<WallpaperDetailsActivity> controller = openDetails(0);
        WallpaperDetailsActivity details = controller.get();
        String url = sServer + "/img/fj1.png";
        assertEquals(url, WallpaperDetailsActivity.url);
        ImageView favourite = details.findViewById(R.id.ivCollection);
        // The first click stores the url as a favourite and shows aicon_sc2; the second removes it
        // and shows aicon_sc again. Comparing constant states compares the drawable resource, not
        // the instance.
        favourite.performClick();
        assertTrue(WallpaperCollectManager.getInstance().isCollect(url));
        assertSame(details.getDrawable(R.drawable.aicon_sc2).getConstantState(), favourite.getDrawable().getConstantState());
        favourite.performClick();
        assertFalse(WallpaperCollectManager.getInstance().isCollect(url));
        assertSame(details.getDrawable(R.drawable.aicon_sc).getConstantState(), favourite.getDrawable().getConstantState());

        // Leaving the screen records the visit; opening and leaving the same wallpaper a second
        // time must still leave one history entry, not two.
        controller.pause().stop().destroy();
        openDetails(0).pause().stop().destroy();
        assertEquals(1, HistoryCollectManager.getInstance().getCollectList().size());
        assertTrue(HistoryCollectManager.getInstance().isCollect(url));
    }

    @Test
    public void downloadLandsInPublicPicturesOrShowsItsCause() throws Exception {
        // The media read permissions are granted before the click, so a permission check does not
        // hold up the save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        WallpaperDetailsActivity details = openDetails(0).get();
        details.findViewById(R.id.ivDownload).performClick();
        waitUntil(() -> "已保存到系统相册".equals(toast()));
        // The last row of the images table is taken as the picture just saved: it must sit under
        // Pictures and hold exactly the served fj1.png bytes.
        try (Cursor cursor = details.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH}, null, null, null)) {
            assertTrue(cursor.moveToLast());
            assertEquals("Pictures", cursor.getString(1));
            Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            try (InputStream in = details.getContentResolver().openInputStream(saved)) {
                assertArrayEquals(served("fj1.png"), in.readAllBytes());
            }
        }

        // Pointing the static url at a file the server lacks makes the next download fail, and the
        // toast must carry the 404 status.
        WallpaperDetailsActivity.url = sServer + "/img/missing.png";
        details.findViewById(R.id.ivDownload).performClick();
        waitUntil(() -> toast().contains("404"));
    }

    @Test
    public void shareSendsTheDownloadedPicture() throws Exception {
        WallpaperDetailsActivity details = openDetails(0).get();
        details.findViewById(R.id.ivShare).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent. Its EXTRA_STREAM
        // uri resolves to a local file that must hold the served bytes, so a downloaded copy is
        // what gets shared.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File file = UriUtils.uri2File(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(served("fj1.png"), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void stillWallpaperIsSetAndTheDialogCloses() throws Exception {
        WallpaperDetailsActivity details = openDetails(0).get();
        // For a still picture the button sets the system wallpaper. Success shows the toast,
        // dismisses the latest dialog and leaves a system bitmap in the shadow wallpaper manager.
        details.findViewById(R.id.tvUsingWallpapers).performClick();
        waitUntil(() -> "设置壁纸成功".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(shadowOf(WallpaperManager.getInstance(details)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void gifBecomesAVideoLiveWallpaper() throws Exception {
        // Position 11 is a gif, which is not set as a still picture. Instead the screen starts the
        // live wallpaper chooser for a result, with request code 100, naming
        // VideoWallpaperService. It has also stored the file's uri under wallpaper_video and
        // is_mute as true in the callShow preferences.
        WallpaperDetailsActivity details = openDetails(11).get();
        assertTrue(WallpaperDetailsActivity.url.endsWith("dt1.gif"));
        details.findViewById(R.id.tvUsingWallpapers).performClick();
        waitUntil(() -> shadowOf(details).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
        ComponentName component = started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), component.getClassName());
        File video = UriUtils.uri2File(Uri.parse(SPUtils.getInstance("callShow").getString("wallpaper_video")));
        assertArrayEquals(served("dt1.gif"), Files.readAllBytes(video.toPath()));
        assertTrue(SPUtils.getInstance("callShow").getBoolean("is_mute"));

        // receiveResult delivers RESULT_OK to onActivityResult, which must show the live wallpaper
        // success toast.
        shadowOf(details).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("设置动态壁纸成功", toast());
    }
}
