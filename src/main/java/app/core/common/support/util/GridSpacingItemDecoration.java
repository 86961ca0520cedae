/*
 * Gives RecyclerView grid items side offsets that share totalSpacing across each row's columns,
 * plus a top offset of spacing on every row or on all rows after the first, depending on
 * includeEdge, which the three-argument constructor sets to false.
 */
package app.core.common.support.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int totalSpacing;
    public final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, int totalSpacing) {
        this(spanCount, spacing, totalSpacing, false);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, int totalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.totalSpacing = totalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // 设置左右间距
        outRect.left = column * totalSpacing / spanCount;
        // Each item gives up totalSpacing * (spanCount - 1) / spanCount in width, so columns stay
        // equal and each gap between neighbours is totalSpacing; with spanCount 3 and totalSpacing
        // 30, the columns get left/right of 0/20, 10/10 and 20/0.
        outRect.right = totalSpacing - (column + 1) * totalSpacing / spanCount;

        // 顶部间距
        if (includeEdge) {
            outRect.top = spacing;
        } else if (position >= spanCount) {
            outRect.top = spacing; // 顶部间距,除了第一行
        }
    }
}
