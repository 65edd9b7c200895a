/*
 * Spaces the cells of a grid RecyclerView, splitting the horizontal gap across columns and giving
 * items near the end a 100dp bottom margin.
 */
package flc.ast.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BottomMarginItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount; // 列数
    public int spacing; // 左右间距
    public int bottomSpacing; // 底部间距

    public BottomMarginItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = dpToPx(spacing);
        this.bottomSpacing = dpToPx(spacing); // 使用相同的间距作为底部间距
    }

    public BottomMarginItemDecoration(int spanCount, int spacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.spacing = dpToPx(spacing);
        this.bottomSpacing = dpToPx(bottomSpacing);
    }

    public int dpToPx(float dp) {
        // Rounds to nearest by adding 0.5 before truncation: 10dp at density 2.75 is 27.5, which
        // becomes 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount; // item 在当前行的列数

        // 设置左右间距
        outRect.left = spacing * column / spanCount;
        // With 2 columns and 28 px spacing, column 0 gets left 0 and right 14, and column 1 gets
        // left 14 and right 0, so the outer edges get none and the gap between is 28.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // 设置底部间距
        outRect.bottom = bottomSpacing;
        // 靠近列表末尾的item设置100dp的底部间距
        int itemCount = parent.getAdapter().getItemCount();
        // With 2 columns and 10 items the test is position + 3 > 10, true for positions 8 and 9,
        // the last row.
        if ((position + spanCount + 1) > itemCount) {
            outRect.bottom = dpToPx(100);
        }
    }
}
