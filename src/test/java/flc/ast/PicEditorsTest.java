/*
 * Each test opens one editor through the app's own screens with openEditor, then works it as a
 * user would: taps list items reached through item, sets seek bars, drags synthetic strokes with
 * stroke, and taps ivRight to save. Results are read from the editor's views, from the bitmap that
 * shown or a drawn layer returns, and from the newest MediaStore picture that lastSaved decodes.
 * Areas often come from the image view's getBitmapRect, which is in view coordinates. The last
 * test runs all eight editors with sStorageFull set, so their saves fail.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import flc.ast.activity.PhotoClipsActivity;
import flc.ast.activity.PhotoFilterActivity;
import flc.ast.activity.PicAdjustActivity;
import flc.ast.activity.PicDoodleActivity;
import flc.ast.activity.PicMosaicActivity;
import flc.ast.activity.PicTextActivity;
import flc.ast.activity.RotateActivity;
import flc.ast.activity.StickersActivity;

import xxx.jingmeibizhi.shimei.R;

/**
 * The text, doodle, adjust, mosaic and filter editors, each opened from the app's start on the test
 * picture (80x40: red, green over blue, yellow).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicEditorsTest extends ScreenTestBase {

    /** A finger from (x1, y1) to (x2, y2) on the view. */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        // All three events share the down time t and are 10 ms apart, so the view sees one
        // gesture: down at the start, a single move straight to the end with no points between,
        // and up there.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Scrolling and then idling the main looper lets the list lay out a holder at the position;
     * findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
     * itemView would throw without the looper step.
     */
    private static View item(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the list's item shows the mark of the chosen one. */
    private static boolean marked(Activity activity, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The mosaic list marks its chosen item with tvMosaicItemSel, and the colour and filter
        // lists use vSelected. The looper is idled first so the redraw that follows a tap is laid
        // out before visibility is read.
        return item(activity, listId, position).findViewById(listId == R.id.rvPicMosaicList ? R.id.tvMosaicItemSel : R.id.vSelected).getVisibility() == View.VISIBLE;
    }

    /** The picture of the editor's image view once it shows one. */
    private static ImageViewTouch image(Activity activity, int id) throws Exception {
        ImageViewTouch image = activity.findViewById(id);
        // Both conditions are needed: callers use getBitmapRect as the picture's place on screen,
        // and a zero-width rectangle would make every area derived from it empty.
        waitUntil(() -> image.getDrawable() != null && image.getBitmapRect().width() > 0);
        return image;
    }

    /**
     * The pixel is read at fractions of the displayed bitmap's own size, so the result does not
     * depend on how the view scaled it; for the 80x40 picture, (0.25, 0.25) is pixel (20, 10), in
     * the red quarter. The cast throws unless the drawable is a BitmapDrawable.
     */
    private static int shown(ImageView view, float fx, float fy) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel((int) (bitmap.getWidth() * fx), (int) (bitmap.getHeight() * fy));
    }

    /**
     * If the save fails, the success toast never appears and waitUntil fails the test after its
     * 15-second limit.
     */
    private static void save(Activity editor) throws Exception {
        editor.findViewById(R.id.ivRight).performClick();
        waitUntil(() -> "保存成功".equals(toast()));
    }

    /**
     * Left and top are truncated, and the loops run while below right and bottom, so a fractional
     * edge takes in the pixel it crosses: x from 10.5 to 11.2 counts columns 10 and 11. getPixel
     * throws outside the bitmap, so the area must lie inside it.
     */
    private static int count(Bitmap bitmap, int colour, RectF area) {
        int n = 0;
        for (int y = (int) area.top; y < area.bottom; y++) {
            for (int x = (int) area.left; x < area.right; x++) {
                n += bitmap.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * The saved picture is the size of the sticker view rather than the picture, so its pixels are
     * looked up with the view coordinates held in picture.
     */
    @Test
    public void textJob() throws Exception {
        PicTextActivity editor = openEditor(R.id.tab1, PicTextActivity.class);
        RectF picture = image(editor, R.id.imageViewTouch).getBitmapRect();
        ((EditText) editor.findViewById(R.id.etPicTextAdd)).setText("WW");
        item(editor, R.id.rvPicTextColorList, 8).performClick();
        editor.findViewById(R.id.ivPicTextAddShow).performClick();
        View sticker = editor.findViewById(R.id.txtStickerView);
        // dragged from the middle onto the yellow quarter
        stroke(sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f, picture.left + picture.width() * 3 / 4, picture.top + picture.height() * 3 / 4);
        // Lets 600 ms pass between the add tap and the save tap, the same pause openEditor makes
        // before a save.
        Thread.sleep(600);
        save(editor);

        Bitmap saved = lastSaved();
        // The width matches the view's, not the picture's 80, and that is what lets view
        // coordinates index the saved bitmap below.
        assertEquals(sticker.getWidth(), saved.getWidth());
        RectF yellow = new RectF(picture.centerX(), picture.centerY(), picture.right, picture.bottom);
        // More than 20 pixels of 0xFF3F68BC put the dragged text in the yellow quarter, while the
        // next check keeps over half of that quarter yellow.
        assertTrue(count(saved, 0xFF3F68BC, yellow) > 20);
        assertTrue(count(saved, Color.YELLOW, yellow) > yellow.width() * yellow.height() / 2);
        // No pixel anywhere may be Color.GRAY, the colour the sticker test finds on a sticker's
        // handle on screen.
        assertEquals(0, count(saved, Color.GRAY, new RectF(0, 0, saved.getWidth(), saved.getHeight())));
        // A successful save closes both the editor and the picker that opened it.
        assertTrue(editor.isFinishing());
        assertTrue(sPicker.isFinishing());
    }

    /**
     * Item 0 starts marked and a tap moves the mark. With the text box empty, both the add tap and
     * the save tap give 请输入文字, and the save opens no dialog.
     */
    @Test
    public void textEditorRefusesEmptyTextAndMarksTheTappedColour() throws Exception {
        PicTextActivity editor = openEditor(R.id.tab1, PicTextActivity.class);
        assertTrue(marked(editor, R.id.rvPicTextColorList, 0));
        item(editor, R.id.rvPicTextColorList, 2).performClick();
        assertTrue(marked(editor, R.id.rvPicTextColorList, 2));
        assertFalse(marked(editor, R.id.rvPicTextColorList, 0));

        editor.findViewById(R.id.ivPicTextAddShow).performClick();
        assertEquals("请输入文字", toast());
        Thread.sleep(600);
        // Clears the dialogs seen so far, so the null check below covers only what the save tap
        // opens.
        ShadowDialog.reset();
        editor.findViewById(R.id.ivRight).performClick();
        assertEquals("请输入文字", toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * openEditor granted the media permissions, so denying them here makes the save ask again
     * through utilcodex. The refusal ends in 保存失败 with the editor closing, unlike the storage-full
     * case, where it stays open.
     */
    @Test
    public void textEditorDeniedStorageSaysTheSaveFailedAndLeaves() throws Exception {
        PicTextActivity editor = openEditor(R.id.tab1, PicTextActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ((EditText) editor.findViewById(R.id.etPicTextAdd)).setText("WW");
        editor.findViewById(R.id.ivRight).performClick();
        // utilcodex asks on a screen of its own; the user refuses there
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Building UtilsTransActivity from the captured intent and running setup makes it issue
        // the permission request that the shadow records.
        Activity ask = Robolectric.buildActivity(UtilsTransActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // One PERMISSION_DENIED per requested permission refuses the whole request, whatever the
        // number of permissions asked.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        waitUntil(() -> "保存失败".equals(toast()));
        assertTrue(editor.isFinishing());
    }

    /**
     * Picks colour item 2 and brush size 10, then draws across the picture's middle row, 10 pixels
     * in from each edge. After the save the editor starts HomeActivity, and next asserts that
     * class.
     */
    @Test
    public void doodleJob() throws Exception {
        PicDoodleActivity editor = openEditor(R.id.tab5, PicDoodleActivity.class);
        RectF picture = image(editor, R.id.imageViewTouch).getBitmapRect();
        item(editor, R.id.rvDoodleColorList, 2).performClick();
        ((SeekBar) editor.findViewById(R.id.sbBrush)).setProgress(10);
        stroke(editor.findViewById(R.id.myDrawingView), picture.left + 10, picture.centerY(), picture.right - 10, picture.centerY());
        save(editor);
        next(editor, HomeActivity.class);

        Bitmap saved = lastSaved();
        // A column a quarter of the way across the picture lies inside the stroke's span from left
        // + 10 to right - 10.
        int x = (int) (picture.left + picture.width() / 4);
        // the stroke, as wide as the bar sets (10 * 2 + 5), in the tapped colour over the picture
        assertEquals(25, count(saved, 0xFFE12D2D, new RectF(x, picture.top, x + 1, picture.bottom)), 2);
        // Five pixels below the picture's top, the same column is still red, so the stroke stays
        // clear of the top rows; the bottom-right corner stays yellow.
        assertEquals(Color.RED, saved.getPixel(x, (int) picture.top + 5));
        assertEquals(Color.YELLOW, saved.getPixel((int) picture.right - 5, (int) picture.bottom - 5));
    }

    /**
     * Draws and then erases the same path in the doodle editor, then in the mosaic editor; both
     * layers must end fully transparent.
     */
    @Test
    public void erasersClearWhatWasDrawnOrPainted() throws Exception {
        PicDoodleActivity doodle = openEditor(R.id.tab5, PicDoodleActivity.class);
        RectF picture = image(doodle, R.id.imageViewTouch).getBitmapRect();
        View drawing = doodle.findViewById(R.id.myDrawingView);
        stroke(drawing, picture.left, picture.centerY(), picture.right, picture.centerY());
        doodle.findViewById(R.id.ivDoodleEraser).performClick();
        // Comparing constant states checks which drawable resource each button shows without
        // comparing pixels: after the eraser tap, aicon_xpc2 is on the eraser and aicon_hb1 on the
        // brush.
        assertSame(doodle.getDrawable(R.drawable.aicon_xpc2).getConstantState(), ((ImageView) doodle.findViewById(R.id.ivDoodleEraser)).getDrawable().getConstantState());
        assertSame(doodle.getDrawable(R.drawable.aicon_hb1).getConstantState(), ((ImageView) doodle.findViewById(R.id.ivDoodleBrush)).getDrawable().getConstantState());
        assertEquals(View.GONE, doodle.findViewById(R.id.sbBrush).getVisibility());
        ((SeekBar) doodle.findViewById(R.id.sbEraser)).setProgress(20);
        stroke(drawing, picture.left, picture.centerY(), picture.right, picture.centerY());
        // Only the drawing view is rendered, into a fresh ARGB bitmap, so its own layer is checked
        // without the picture beneath.
        Bitmap layer = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888);
        drawing.draw(new Canvas(layer));
        assertEquals(layer.getWidth() * layer.getHeight(), count(layer, 0, new RectF(0, 0, layer.getWidth(), layer.getHeight())));

        // openEditor adds another picture and starts again from the home screen, so the mosaic
        // editor does not depend on the doodle one.
        PicMosaicActivity mosaic = openEditor(R.id.tab7, PicMosaicActivity.class);
        picture = image(mosaic, R.id.imageViewTouch).getBitmapRect();
        MosaicPaintView paint = mosaic.findViewById(R.id.mosaicPaintView);
        // painted with the first texture, set from the start
        stroke(paint, picture.left, picture.centerY(), picture.right, picture.centerY());
        // The paint bitmap is indexed with view coordinates; after the first stroke, its centre is
        // 0xFFE12D2D.
        assertEquals(0xFFE12D2D, paint.getPaintBit().getPixel((int) picture.centerX(), (int) picture.centerY()));
        mosaic.findViewById(R.id.ivPicMosaicEraser).performClick();
        ((SeekBar) mosaic.findViewById(R.id.sbEraser)).setProgress(20);
        stroke(paint, picture.left, picture.centerY(), picture.right, picture.centerY());
        Bitmap painted = paint.getPaintBit();
        assertEquals(painted.getWidth() * painted.getHeight(), count(painted, 0, new RectF(0, 0, painted.getWidth(), painted.getHeight())));
    }

    /**
     * The light bar is visible from the start; moving it to 25 and saving halves the red and
     * yellow quarters' channels.
     */
    @Test
    public void adjustJob() throws Exception {
        PicAdjustActivity editor = openEditor(R.id.tab6, PicAdjustActivity.class);
        image(editor, R.id.ivEnhanceImage);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.sbLight).getVisibility());
        ((SeekBar) editor.findViewById(R.id.sbLight)).setProgress(25);
        save(editor);

        Bitmap saved = lastSaved();
        // brightness 0.5: each channel halved
        int red = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 4);
        int yellow = saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() * 3 / 4);
        // Half of 255 is 127.5, so 127 and 128 both pass with a tolerance of 1, while channels
        // that were 0 must stay exactly 0.
        assertEquals(128, Color.red(red), 1);
        assertEquals(0, Color.green(red));
        assertEquals(128, Color.green(yellow), 1);
        assertEquals(0, Color.blue(yellow));
    }

    /**
     * Contrast 0 turns the red quarter flat 128 grey, and 50 brings exact red back, so each
     * setting is applied to the unchanged picture rather than to the last result. Saturation 0
     * then gives equal, non-zero channels.
     */
    @Test
    public void eachAdjustBarChangesThePictureAndItsMiddleLeavesIt() throws Exception {
        PicAdjustActivity editor = openEditor(R.id.tab6, PicAdjustActivity.class);
        ImageViewTouch image = image(editor, R.id.ivEnhanceImage);
        editor.findViewById(R.id.tvContrast).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.sbLight).getVisibility());
        SeekBar contrast = editor.findViewById(R.id.sbContrast);
        contrast.setProgress(0);
        assertEquals(Color.rgb(128, 128, 128), shown(image, 0.25f, 0.25f));
        contrast.setProgress(50);
        assertEquals(Color.RED, shown(image, 0.25f, 0.25f));
        editor.findViewById(R.id.tvSaturation).performClick();
        ((SeekBar) editor.findViewById(R.id.sbSaturation)).setProgress(0);
        int grey = shown(image, 0.25f, 0.25f);
        assertTrue(Color.red(grey) > 0 && Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
    }

    /**
     * Item 1's mark replaces item 0's, then brush 15 paints the full width at mid-height.
     */
    @Test
    public void mosaicJob() throws Exception {
        PicMosaicActivity editor = openEditor(R.id.tab7, PicMosaicActivity.class);
        RectF picture = image(editor, R.id.imageViewTouch).getBitmapRect();
        assertTrue(marked(editor, R.id.rvPicMosaicList, 0));
        item(editor, R.id.rvPicMosaicList, 1).performClick();
        assertTrue(marked(editor, R.id.rvPicMosaicList, 1));
        assertFalse(marked(editor, R.id.rvPicMosaicList, 0));
        ((SeekBar) editor.findViewById(R.id.sbBrush)).setProgress(15);
        stroke(editor.findViewById(R.id.mosaicPaintView), picture.left, picture.centerY(), picture.right, picture.centerY());
        save(editor);

        Bitmap saved = lastSaved();
        // Unlike the text and doodle saves, this one has the picture's own 80x40 size, so the
        // checks below use picture pixels.
        assertEquals(80, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // the second texture across the middle, the picture elsewhere
        assertEquals(0xFF3F68BC, saved.getPixel(20, 20));
        assertEquals(0xFF3F68BC, saved.getPixel(60, 20));
        assertEquals(Color.RED, saved.getPixel(20, 2));
        assertEquals(Color.YELLOW, saved.getPixel(60, 38));
    }

    @Test
    public void filterJob() throws Exception {
        PhotoFilterActivity editor = openEditor(R.id.tab8, PhotoFilterActivity.class);
        ImageView image = editor.findViewById(R.id.ivImage);
        item(editor, R.id.rvList, 3).performClick();
        // The filtered picture does not appear in the view at once, so the test polls the red
        // quarter until it turns cyan.
        waitUntil(() -> shown(image, 0.25f, 0.25f) == Color.CYAN);
        assertTrue(marked(editor, R.id.rvList, 3));
        assertFalse(marked(editor, R.id.rvList, 0));
        save(editor);

        Bitmap saved = lastSaved();
        assertEquals(80, saved.getWidth());
        // Both checked colours are the channel-wise inverse of the originals: red (255, 0, 0)
        // gives cyan (0, 255, 255), and yellow gives blue.
        assertEquals(Color.CYAN, saved.getPixel(10, 10));
        assertEquals(Color.BLUE, saved.getPixel(70, 30));
    }

    @Test
    public void eachFilterChangesThePictureAndFilterZeroGivesItBack() throws Exception {
        PhotoFilterActivity editor = openEditor(R.id.tab8, PhotoFilterActivity.class);
        ImageView image = editor.findViewById(R.id.ivImage);
        for (int i = 1; i < 12; i++) {
            Object before = image.getDrawable();
            item(editor, R.id.rvList, i).performClick();
            // The wait is on the drawable object itself changing, because the new picture appears
            // only after the tap returns.
            waitUntil(() -> image.getDrawable() != before);
            // 锐化 (9) leaves the flat, fully saturated quarters of the test picture as they are
            assertTrue("filter " + i, i == 9 || !((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(testPicture()));
        }
        assertTrue(marked(editor, R.id.rvList, 11));
        item(editor, R.id.rvList, 0).performClick();
        // This is checked without waiting, so filter 0's picture is already in the view when the
        // tap returns.
        assertEquals(Color.RED, shown(image, 0.25f, 0.25f));
        save(editor);
        Bitmap saved = lastSaved();
        // sameAs compares size, configuration and every pixel, so the saved picture must be
        // identical to the one put in.
        assertTrue(saved.sameAs(testPicture()));
    }

    /** With MediaStore taking no new picture, each editor says the save failed and stays open. */
    @Test
    public void eachEditorTellsOfASaveThatFailedAndStays() throws Exception {
        // Tiles and editor classes are paired by index, from tab1 with the text editor to tab8
        // with the filter editor.
        int[] tiles = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6, R.id.tab7, R.id.tab8};
        Class<?>[] editors = {PicTextActivity.class, RotateActivity.class, PhotoClipsActivity.class, StickersActivity.class,
                PicDoodleActivity.class, PicAdjustActivity.class, PicMosaicActivity.class, PhotoFilterActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            Activity editor = openEditor(tiles[i], editors[i].asSubclass(Activity.class));
            // The text editor refuses to save empty text, so it gets "WW" to reach the save step.
            if (editor instanceof PicTextActivity) {
                ((EditText) editor.findViewById(R.id.etPicTextAdd)).setText("WW");
            }
            // Clears earlier toasts, including the previous editor's, so the wait sees only this
            // save's result.
            ShadowToast.reset();
            // While the flag is set, the base class's MediaProvider returns null from insert.
            sStorageFull = true;
            try {
                editor.findViewById(R.id.ivRight).performClick();
                // The wait accepts either toast, so a save that succeeds fails the message check
                // below rather than timing out.
                waitUntil(() -> "保存失败".equals(toast()) || "保存成功".equals(toast()));
            } finally {
                sStorageFull = false;
            }
            assertEquals(editors[i].getSimpleName(), "保存失败", toast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(editor.isFinishing());
        }
    }
}
