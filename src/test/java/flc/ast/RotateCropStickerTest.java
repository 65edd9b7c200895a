/*
 * Opens the rotate, crop and sticker editors through openEditor and checks the test picture's
 * quarters both on screen, through drawn, and in the saved picture. Colours are compared per
 * channel with a tolerance wide enough for JPEG. Each save must close the editor and the picker
 * and show that editor's own toast.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.activity.PhotoClipsActivity;
import flc.ast.activity.RotateActivity;
import flc.ast.activity.StickersActivity;

import xxx.jingmeibizhi.shimei.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RotateCropStickerTest extends ScreenTestBase {

    private static final int R_ = Color.RED, G_ = Color.GREEN, B_ = Color.BLUE, Y_ = Color.YELLOW;

    /** Checks the colours at the centres of the quarters of this part of the bitmap, JPEG-close. */
    private static void assertQuarters(Bitmap bitmap, RectF part, int... colours) {
        for (int i = 0; i < 4; i++) {
            // i % 2 picks the column and i / 2 the row, each at 1/4 or 3/4 of the part, so the
            // colours run top-left, top-right, bottom-left, bottom-right; in an 80x40 part, i = 3
            // reads (60, 30).
            int pixel = bitmap.getPixel((int) (part.left + part.width() * (1 + i % 2 * 2) / 4), (int) (part.top + part.height() * (1 + i / 2 * 2) / 4));
            // Shifts 16, 8 and 0 test red, green and blue, each within 47 of the expected value;
            // alpha is not checked.
            for (int shift = 0; shift <= 16; shift += 8) {
                assertTrue("quarter " + i + ": " + Integer.toHexString(pixel), Math.abs((pixel >> shift & 255) - (colours[i] >> shift & 255)) < 48);
            }
        }
    }

    private static Bitmap drawn(View view) {
        // The view draws itself and its children into a fresh bitmap of its own size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void rotateTurnsOrFlipsThePictureAndSavesItAsShown() throws Exception {
        // The button tapped (0: the seek bar to 45 instead), then the quarters of the picture turned
        // clockwise, mirrored left-right (水平翻转) or top-bottom (垂直翻转).
        int[][] cases = {{R.id.tvPicRotate90, B_, R_, Y_, G_}, {R.id.tvPicRotateHorizontal, G_, R_, Y_, B_},
                {R.id.tvPicRotateVertical, B_, Y_, R_, G_}, {0}};
        // Each case opens a fresh editor from the app's start with a newly added picture.
        for (int[] c : cases) {
            RotateActivity rotate = openEditor(R.id.tab2, RotateActivity.class);
            ImageView image = rotate.findViewById(R.id.imageViewTouch);
            RotateImageView turned = rotate.findViewById(R.id.myRotateView);
            if (c[0] != 0) {
                rotate.findViewById(c[0]).performClick();
            } else {
                SeekBar bar = rotate.findViewById(R.id.sbRotate);
                bar.setProgress(45);
                // setProgress alone does not call onStopTrackingTouch, so the test calls it on the
                // bar's listener, as a finished drag would.
                shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            }
            assertEquals(View.GONE, image.getVisibility());
            assertEquals(View.VISIBLE, turned.getVisibility());
            if (c.length > 1) {
                // On screen: the turned picture at the fitted one's scale, about its centre.
                RectF fitted = ((ImageViewTouch) image).getBitmapRect();
                RectF shown = turned.getImageNewRect();
                // getImageNewRect is sized in picture pixels. half is the fitted scale halved: a
                // picture fitted 400 wide gives 400 / 80 / 2 = 2.5, so a turned 40x80 rectangle
                // becomes 200x400 around the fitted centre.
                float half = fitted.width() / 80 / 2;
                // The arguments read the old width and height of shown before set replaces them.
                shown.set(-shown.width() * half, -shown.height() * half, shown.width() * half, shown.height() * half);
                shown.offset(fitted.centerX(), fitted.centerY());
                assertQuarters(drawn(turned), shown, c[1], c[2], c[3], c[4]);
            }
            rotate.findViewById(R.id.ivRight).performClick();
            waitUntil(rotate::isFinishing);
            assertTrue(sPicker.isFinishing());
            assertEquals("已保存到系统相册", toast());
            Bitmap saved = lastSaved();
            if (c.length > 1) {
                // A quarter turn swaps the sides to 40x80, while both flips keep 80x40.
                assertEquals(c[0] == R.id.tvPicRotate90 ? "40x80" : "80x40", saved.getWidth() + "x" + saved.getHeight());
                assertQuarters(saved, new RectF(0, 0, saved.getWidth(), saved.getHeight()), c[1], c[2], c[3], c[4]);
            } else {
                // 80x40 turned by 45 degrees fits in 84.85 square.
                assertEquals("84x84", saved.getWidth() + "x" + saved.getHeight());
            }
        }
    }

    /** Taps the list item at this position once the list shows it. */
    private static void tapItem(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // Polls until the list has a holder at the position, then taps that holder's view.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void cropRatiosSetTheRectangleAndTheSaveIsTheCroppedPart() throws Exception {
        PhotoClipsActivity clips = openEditor(R.id.tab3, PhotoClipsActivity.class);
        RectF image = ((ImageViewTouch) clips.findViewById(R.id.ivImage)).getBitmapRect();
        CropImageView crop = clips.findViewById(R.id.cropImgView);
        // The crop rectangle starts as the whole fitted picture.
        assertEquals(image, crop.getCropRect());
        RecyclerView ratios = clips.findViewById(R.id.rvList);
        float[] widthOverHeight = {2, 1, 0.5f, 1 / 3f, 2 / 3f, 0.75f};
        for (int i = 0; i < widthOverHeight.length; i++) {
            tapItem(ratios, i);
            RectF rect = crop.getCropRect();
            // Each ratio keeps the picture's full height and horizontal centre, so item 0 (2:1)
            // covers all of the 80x40 picture and item 1 (1:1) covers 40 picture pixels square.
            assertEquals(widthOverHeight[i], rect.width() / rect.height(), 0.01);
            assertEquals(image.height(), rect.height(), 0.01);
            assertEquals(image.centerX(), rect.centerX(), 0.01);
        }
        // 1:1 keeps the middle 40x40 of the picture: a quarter of each colour.
        tapItem(ratios, 1);
        clips.findViewById(R.id.ivRight).performClick();
        waitUntil(clips::isFinishing);
        assertTrue(sPicker.isFinishing());
        assertEquals("保存成功", toast());
        Bitmap saved = lastSaved();
        assertEquals(40, saved.getWidth(), 1);
        assertEquals(40, saved.getHeight(), 1);
        // The kept middle runs from x 20 to 60, so each of its quarters lies in a single quarter
        // of the picture.
        assertQuarters(saved, new RectF(0, 0, saved.getWidth(), saved.getHeight()), R_, G_, B_, Y_);
    }

    @Test
    public void aTappedStickerIsSavedOnThePictureWithoutItsHandle() throws Exception {
        StickersActivity stickers = openEditor(R.id.tab4, StickersActivity.class);
        ImageView picture = stickers.findViewById(R.id.ivImage);
        waitUntil(() -> picture.getDrawable() != null);
        tapItem(stickers.findViewById(R.id.rvList), 0);
        View layout = stickers.findViewById(R.id.rlPhoto);
        // The sticker, a magenta disc a third of the width across, in the middle; its handle, grey,
        // on its bottom right corner, over the yellow quarter of the picture.
        int x = layout.getWidth() / 2;
        int y = layout.getHeight() / 2;
        // For a 400x300 layout, x is 200, y is 150, and corner is 150 / 3 + 2 = 52 pixels down and
        // to the right of the centre.
        int corner = Math.min(x, y) / 3 + 2;
        Bitmap shown = drawn(layout);
        assertEquals(Color.MAGENTA, shown.getPixel(x, y));
        assertEquals(Color.GRAY, shown.getPixel(x + corner, y + corner));

        stickers.findViewById(R.id.ivRight).performClick();
        waitUntil(stickers::isFinishing);
        assertTrue(sPicker.isFinishing());
        assertEquals("保存成功", toast());
        Bitmap saved = lastSaved();
        // The save is the whole layout at its on-screen size, so the same view coordinates index
        // it.
        assertEquals(layout.getWidth() + "x" + layout.getHeight(), saved.getWidth() + "x" + saved.getHeight());
        assertEquals(Color.MAGENTA, saved.getPixel(x, y));
        // The point that showed the grey handle on screen shows the picture's yellow in the save.
        assertEquals(Color.YELLOW, saved.getPixel(x + corner, y + corner));
    }
}
