/*
 * Gives each item decoration a 2-column grid of 5 empty items in a 400 by 2000 px RecyclerView at
 * xhdpi, where one dp is two pixels. It then compares the left, right and bottom offsets the
 * decoration sets for every child. The triples are compared as strings tagged with the item index,
 * so a failure names the item and shows all three values.
 */
package flc.ast.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ItemDecorationsTest {

    /** Checks the offsets of each of 5 items in a 2-column grid, as {left, right, bottom}. */
    private void assertOffsets(int[][] expected, RecyclerView.ItemDecoration decoration) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // Measuring and laying out at exact sizes makes the grid create and attach the five
        // children, so getChildAt finds the item at each position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 2000);
        for (int i = 0; i < 5; i++) {
            Rect rect = new Rect();
            decoration.getItemOffsets(rect, rv.getChildAt(i), rv, new RecyclerView.State());
            assertEquals("item " + i, Arrays.toString(expected[i]), Arrays.toString(new int[]{rect.left, rect.right, rect.bottom}));
        }
    }

    /**
     * The 20 px gap is split between the columns: column 0 gets 0 left and 10 right, column 1 the
     * mirror. The columns therefore sit 20 px apart while the outer edges stay flush.
     */
    @Test
    public void gridSpacingSplitsColumnsEvenlyWithTheSameBottomEverywhere() {
        // 10dp and 16dp at density 2: 20px and 32px.
        assertOffsets(new int[][]{{0, 10, 32}, {10, 0, 32}, {0, 10, 32}, {10, 0, 32}, {0, 10, 32}}, new GridSpacingItemDecoration(2, 10, 16));
    }

    @Test
    public void bottomMarginGivesTheLastRow100dp() {
        // Positions 0..2 keep 32px; positions 3 and 4 (position + 3 > 5) get 100dp = 200px.
        assertOffsets(new int[][]{{0, 10, 32}, {10, 0, 32}, {0, 10, 32}, {10, 0, 200}, {0, 10, 200}}, new BottomMarginItemDecoration(2, 10, 16));
        // With only two arguments the bottom spacing takes the spacing value, 10dp, which is 20
        // px.
        assertEquals(20, new BottomMarginItemDecoration(2, 10).bottomSpacing);
    }
}
