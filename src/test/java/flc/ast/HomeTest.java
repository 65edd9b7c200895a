/*
 * Drives the home screen under Robolectric and checks three areas. First, the tag list and tab
 * switching. Second, the categories page, where the left list and the right grid follow each other
 * and a grid tap opens details. Third, the favourites and history screens opened from the last
 * tab. startApp, waitUntil, next, clearStores and sServer come from ScreenTestBase.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import flc.ast.activity.Collection_HistoryActivity;
import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.adapter.CollectionHistoryAdapter;
import flc.ast.adapter.LeftAdapter;
import flc.ast.utils.HistoryCollectManager;
import flc.ast.utils.WallpaperCollectManager;
import flc.ast.view.MyTitleView;

import stark.common.basic.base.BaseNoModelFragment;

import xxx.jingmeibizhi.shimei.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ScreenTestBase {

    /**
     * Clicks the tab for pageType, then requires each fragment to be hidden exactly when its page
     * type differs; pageType 3, for example, leaves only the type-3 fragment visible. A fragment
     * that is not a BaseNoModelFragment fails the cast.
     */
    private static void assertShown(HomeActivity home, int pageType) {
        // Slot 0 is a filler, so pageType 1 to 4 index homeTab1 to homeTab4 directly.
        home.findViewById(new int[]{0, R.id.homeTab1, R.id.homeTab2, R.id.homeTab3, R.id.homeTab4}[pageType]).performClick();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            assertEquals(((BaseNoModelFragment<?>) fragment).getPageType() != pageType, fragment.isHidden());
        }
    }

    @Test
    public void startListsTheTagsAndEachTabShowsItsPage() throws Exception {
        HomeActivity home = startApp();
        RecyclerView tags = home.findViewById(R.id.rvTag);
        // Polls until the three tags from the request are in the adapter.
        waitUntil(() -> tags.getAdapter().getItemCount() == 3);
        LeftAdapter adapter = (LeftAdapter) tags.getAdapter();
        assertEquals("风景 萌宠 动态", adapter.getItem(0).name + " " + adapter.getItem(1).name + " " + adapter.getItem(2).name);
        assertShown(home, 2);
        assertShown(home, 3);
        assertShown(home, 4);
        // Returning to tab 1 last checks that a hidden page comes back.
        assertShown(home, 1);
    }

    @Test
    public void categoriesFollowTheGridAndOpenDetails() throws Exception {
        HomeActivity home = startApp();
        home.findViewById(R.id.homeTab2).performClick();
        RecyclerView left = home.findViewById(R.id.rvLeft);
        RecyclerView right = home.findViewById(R.id.rvRight);
        // Also waits for row 1 to be laid out, since its item view is clicked below.
        waitUntil(() -> left.getAdapter().getItemCount() == 3 && left.findViewHolderForAdapterPosition(1) != null);
        assertEquals(14, right.getAdapter().getItemCount());
        // The cast also holds for a GridLayoutManager, which extends LinearLayoutManager.
        LinearLayoutManager grid = (LinearLayoutManager) right.getLayoutManager();
        LeftAdapter leftAdapter = (LeftAdapter) left.getAdapter();
        // 萌宠 starts after the 8 wallpapers of 风景, and the grid stays there as its rows bind.
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> grid.findFirstVisibleItemPosition() == 8);
        // Waits one more second and re-reads position 8, so a grid that drifts as rows bind fails
        // the test.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(8, grid.findFirstVisibleItemPosition());
        assertEquals(1, leftAdapter.selectedPosition);

        // Rows are 210px: the top row moves from the first of 风景 (0) to that of 萌宠 (8).
        grid.scrollToPositionWithOffset(0, 0);
        waitUntil(() -> grid.findFirstVisibleItemPosition() == 0 && leftAdapter.selectedPosition == 0);
        // Scrolling 4 rows of 210px moves the first visible item from 0 to 8, so each row holds 2
        // wallpapers.
        right.scrollBy(0, 4 * 210);
        assertEquals(8, grid.findFirstVisibleItemPosition());
        assertEquals(1, leftAdapter.selectedPosition);

        right.findViewHolderForAdapterPosition(8).itemView.performClick();
        WallpaperDetailsActivity details = next(home, WallpaperDetailsActivity.class).get();
        assertEquals("萌宠", ((TextView) details.findViewById(R.id.tvTitle2)).getText().toString());
        // The picture loads asynchronously, so the test polls for the drawable.
        waitUntil(() -> ((ImageView) details.findViewById(R.id.roundImageView)).getDrawable() != null);
    }

    @Test
    public void favouritesAndHistoryListTheirWallpapers() throws Exception {
        // The stores are singletons, so entries left by other tests are cleared first.
        clearStores();
        WallpaperCollectManager.getInstance().add(sServer + "/img/fj1.png");
        WallpaperCollectManager.getInstance().add(sServer + "/img/mc2.png");
        HistoryCollectManager.getInstance().add(sServer + "/img/dt3.png");
        HomeActivity home = startApp();
        home.findViewById(R.id.homeTab4).performClick();

        home.findViewById(R.id.tvCollection).performClick();
        Collection_HistoryActivity favourites = next(home, Collection_HistoryActivity.class).get();
        assertEquals("我的收藏", ((MyTitleView) favourites.findViewById(R.id.title)).tvTitleView.getText().toString());
        RecyclerView rv = favourites.findViewById(R.id.rvList);
        // The list keeps the order of the adds.
        assertEquals(Arrays.asList(sServer + "/img/fj1.png", sServer + "/img/mc2.png"), ((CollectionHistoryAdapter) rv.getAdapter()).getData());
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotNull(next(favourites, WallpaperDetailsActivity.class).get());
        // Row 1 is mc2.png, and the details screen receives it through its static url.
        assertEquals(sServer + "/img/mc2.png", WallpaperDetailsActivity.url);

        home.findViewById(R.id.tvHistory).performClick();
        Collection_HistoryActivity history = next(home, Collection_HistoryActivity.class).get();
        assertEquals("浏览历史", ((MyTitleView) history.findViewById(R.id.title)).tvTitleView.getText().toString());
        // Only the history entry appears; the favourites are not mixed in.
        assertEquals(Arrays.asList(sServer + "/img/dt3.png"), ((CollectionHistoryAdapter) history.<RecyclerView>findViewById(R.id.rvList).getAdapter()).getData());
    }
}
