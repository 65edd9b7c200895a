/*
 * Opens the wallpaper list of the first tag on the home screen and walks its paging through the
 * SmartRefreshLayout: the first page, a load-more, an empty third page, a refresh the server
 * refuses and then a good refresh. Every wait checks the refresh state as well as the item count,
 * so the next autoLoadMore or autoRefresh starts only after the previous load has finished.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.WallpaperListActivity;
import flc.ast.view.MyTitleView;

import xxx.jingmeibizhi.shimei.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperListTest extends ScreenTestBase {

    @Test
    public void aTagPagesItsWallpapers() throws Exception {
        HomeActivity home = startApp();
        RecyclerView tags = home.findViewById(R.id.rvTag);
        waitUntil(() -> tags.findViewHolderForAdapterPosition(0) != null);
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        WallpaperListActivity list = next(home, WallpaperListActivity.class).get();
        assertEquals("风景", ((MyTitleView) list.findViewById(R.id.title)).tvTitleView.getText().toString());
        RecyclerView rv = list.findViewById(R.id.rvList);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshTabItem);

        // Page 1 holds 6 of the tag's 8 wallpapers, and the refresh that asked for it finishes.
        waitUntil(() -> rv.getAdapter().getItemCount() == 6 && refresh.getState() == RefreshState.None);
        assertEquals(1, list.page);

        refresh.autoLoadMore();
        waitUntil(() -> rv.getAdapter().getItemCount() == 8 && refresh.getState() == RefreshState.None);
        assertEquals(2, list.page);

        // Page 3 is empty: the loading ends, the list stays and page 3 is asked for again next time.
        refresh.autoLoadMore();
        // There are two waits: the first sees the load begin, so the second cannot pass on the
        // idle state left over from before the request.
        waitUntil(() -> refresh.getState() != RefreshState.None);
        waitUntil(() -> refresh.getState() == RefreshState.None);
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals(2, list.page);

        // A refresh that the server refuses ends too, and the list stays.
        String tag = WallpaperListActivity.hashid;
        // hashid is static; the refused value is restored at once, so the final refresh asks for
        // the real tag.
        WallpaperListActivity.hashid = "none";
        refresh.autoRefresh();
        waitUntil(() -> refresh.getState() != RefreshState.None);
        waitUntil(() -> refresh.getState() == RefreshState.None);
        WallpaperListActivity.hashid = tag;
        assertEquals(8, rv.getAdapter().getItemCount());

        // A good refresh goes back to page 1 and replaces the eight items with the first six.
        refresh.autoRefresh();
        waitUntil(() -> rv.getAdapter().getItemCount() == 6 && refresh.getState() == RefreshState.None);
        assertEquals(1, list.page);
    }
}
