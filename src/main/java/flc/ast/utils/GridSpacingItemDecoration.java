/*
 * Spaces grid cells the same way as BottomMarginItemDecoration but gives every item the same
 * bottom margin, converting dp to px inline with the same round-to-nearest step.
 */
package flc.ast.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount; // 列数
    public int spacing; // 左右间距
    public int bottomSpacing; // 底部间距

    public GridSpacingItemDecoration(int spanCount, int spacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.spacing = (int) (spacing * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        this.bottomSpacing = (int) (bottomSpacing * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount; // item 在当前行的列数

        // 设置左右间距
        outRect.left = spacing * column / spanCount;
        // Left plus right per cell comes to spacing minus spacing/spanCount: for 3 columns and 30
        // px each cell gives up 20 px, and adjacent cells meet with a 30 px gap.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // 设置底部间距
        outRect.bottom = bottomSpacing;
    }
}
