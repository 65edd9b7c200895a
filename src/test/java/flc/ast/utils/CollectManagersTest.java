/*
 * Checks the favourite and history managers through their shared instances: add, del and
 * isCollect, what a new instance reads back from storage, and that writing to one store leaves the
 * other as it was.
 */
package flc.ast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import flc.ast.ScreenTestBase;

@RunWith(RobolectricTestRunner.class)
public class CollectManagersTest {

    @Test
    public void addDelAndReadBackKeepTheTwoStoresApart() {
        ScreenTestBase.clearStores();
        WallpaperCollectManager collect = WallpaperCollectManager.getInstance();
        collect.add("a.jpg");
        collect.add("b.gif");
        assertTrue(collect.isCollect("a.jpg"));
        collect.del("a.jpg");
        assertFalse(collect.isCollect("a.jpg"));
        // A new instance reads the stored list back.
        assertEquals(Arrays.asList("b.gif"), new WallpaperCollectManager().getCollectList());

        HistoryCollectManager history = HistoryCollectManager.getInstance();
        // b.gif is only a favourite, so history must not report it; after a history add, the
        // favourites still hold just b.gif.
        assertFalse(history.isCollect("b.gif"));
        history.add("c.jpg");
        assertEquals(Arrays.asList("c.jpg"), new HistoryCollectManager().getCollectList());
        assertEquals(Arrays.asList("b.gif"), collect.getCollectList());
    }
}
