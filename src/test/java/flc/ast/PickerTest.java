/*
 * Checks the picker on its own: the type each tile gives it, how many pictures each mode needs
 * before 确定 starts an editor, how taps set and clear check marks, and which path reaches the
 * editor. Two pictures are put in MediaStore before each test. started reads the next started
 * activity and then RotateActivity's static imgPath, since every start in these tests is the
 * rotate editor.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.RotateActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.adapter.SelectAdapter;

import xxx.jingmeibizhi.shimei.R;

@RunWith(RobolectricTestRunner.class)
public class PickerTest extends ScreenTestBase {
    /**
     * Paths of the two pictures added before each test; mFirst is inserted first.
     */
    private String mFirst;
    private String mSecond;

    @Before
    public void twoPictures() throws Exception {
        // Granted here because these tests reach the picker without openEditor, which otherwise
        // grants them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        mFirst = addPicture();
        mSecond = addPicture();
    }

    private static void confirm(SelectActivity select) {
        select.findViewById(R.id.tvRightTitle).performClick();
    }

    /** The path handed to the rotate editor that the picker started, or null when it started none. */
    private static String started(SelectActivity select) {
        Intent intent = shadowOf(select).getNextStartedActivity();
        // Also drains the same start from the for-result list, as next does, so a later call sees
        // only new starts.
        shadowOf(select).getNextStartedActivityForResult();
        if (intent == null) {
            return null;
        }
        assertEquals(RotateActivity.class.getName(), intent.getComponent().getClassName());
        // imgPath is static and holds what was set before this start; it is read only after the
        // class check.
        return RotateActivity.imgPath;
    }

    /** Whether the item of this path shows its check mark. */
    private static boolean checkShown(SelectActivity select, String path) {
        RecyclerView grid = select.findViewById(R.id.rvSelect);
        shadowOf(Looper.getMainLooper()).idle();
        // Only laid-out children are searched, so a path whose item is off screen ends in an
        // AssertionError naming it.
        for (int i = 0; i < grid.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
            if (((SelectAdapter) grid.getAdapter()).getItem(holder.getAdapterPosition()).getPath().equals(path)) {
                return holder.itemView.findViewById(R.id.tvCheck).getVisibility() == View.VISIBLE;
            }
        }
        throw new AssertionError(path);
    }

    @Test
    public void eachTileOpensThePickerForItsEditor() throws Exception {
        HomeActivity home = startApp();
        home.findViewById(R.id.homeTab3).performClick();
        int[] tiles = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6, R.id.tab7, R.id.tab8};
        String[] names = {"文字", "旋转", "裁剪", "贴纸", "涂鸦", "调色", "马赛克", "滤镜"};
        for (int i = 0; i < tiles.length; i++) {
            TextView tile = home.findViewById(tiles[i]);
            assertEquals(names[i], tile.getText().toString());
            tile.performClick();
            // Tile i sets type 31 + i: tab1 gives 31 and tab2 (旋转) gives 32, the type the later
            // tests pass to reach the rotate editor.
            assertEquals(31 + i, SelectActivity.type);
            assertEquals(SelectActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            shadowOf(home).getNextStartedActivityForResult();
        }
    }

    @Test
    public void singleChoiceNeedsAPictureAndHandsTheLastTappedOne() throws Exception {
        HomeActivity home = startApp();
        home.findViewById(R.id.homeTab3).performClick();
        home.findViewById(R.id.tab2).performClick();
        SelectActivity select = next(home, SelectActivity.class).get();
        confirm(select);
        assertEquals("请选择一张图片", toast());
        assertNull(started(select));

        tapMedia(select, mSecond);
        assertTrue(checkShown(select, mSecond));
        tapMedia(select, mFirst);
        assertFalse(checkShown(select, mSecond));
        assertTrue(checkShown(select, mFirst));
        confirm(select);
        assertEquals(mFirst, started(select));
    }

    @Test
    public void multipleChoiceNeedsTwoUnlessOpenedAgain() throws Exception {
        HomeActivity home = startApp();
        SelectActivity.goToPicMultipleChoice(home, 32);
        SelectActivity select = next(home, SelectActivity.class).get();
        tapMedia(select, mFirst);
        confirm(select);
        assertEquals("请至少选择两张图片", toast());
        assertNull(started(select));
        tapMedia(select, mSecond);
        // A second tap on the same picture clears its check, which leaves one chosen, so the next
        // confirm starts nothing.
        tapMedia(select, mSecond);
        assertTrue(checkShown(select, mFirst));
        assertFalse(checkShown(select, mSecond));
        confirm(select);
        assertNull(started(select));
        tapMedia(select, mSecond);
        confirm(select);
        // With both pictures chosen, the path handed on is mSecond, the one tapped later.
        assertEquals(mSecond, started(select));

        SelectActivity.goToVideoMultipleChoice(home, 32);
        // With nothing chosen, confirm in each video mode gives that mode's own toast.
        confirm(next(home, SelectActivity.class).get());
        assertEquals("请至少选择两个视频", toast());
        SelectActivity.goToVideoSingleChoice(home, 32);
        confirm(next(home, SelectActivity.class).get());
        assertEquals("请选择一个视频", toast());

        // With choice 2 and an "Again" extra, one tapped picture is enough; type is still 32 from
        // the last call, so the rotate editor starts.
        Intent again = new Intent(home, SelectActivity.class).putExtra(SelectActivity.choice, 2).putExtra("Again", "");
        select = Robolectric.buildActivity(SelectActivity.class, again).setup().get();
        tapMedia(select, mFirst);
        confirm(select);
        assertEquals(mFirst, started(select));
    }
}
