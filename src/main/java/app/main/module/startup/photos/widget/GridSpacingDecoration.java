/*
 * Item decoration for grid lists that leaves a 3dp gap between columns and between rows, with no
 * horizontal inset at the outer edges. getItemOffsets reads the span count from the layout manager
 * and splits each column's share of the gap between its left and right sides.
 */
package app.main.module.startup.photos.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Context context;

    public GridSpacingDecoration(Context context) {
        this.context = context;
    }

    /**
     * Rounds to the nearest pixel: 1.5dp at density 2.75 is 4.125, plus 0.5, truncated to 4.
     */
    public static int dpToPx(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spanCount = getSpanCount(recyclerView);
        int dpToPx = dpToPx(this.context, 3.0f);
        // 1-based column taken from the adapter position, which assumes every item fills one span.
        // With 3 spans and a 3px gap, columns 1, 2 and 3 get left/right of 0/2, 1/1 and 2/0, so
        // neighbouring sides add up to 3px.
        int i = (childAdapterPosition % spanCount) + 1;
        rect.top = dpToPx(this.context, 1.5f);
        rect.bottom = dpToPx(this.context, 1.5f);
        rect.left = (int) (((((float) ((i - 1) * dpToPx)) * 1.0f) / ((float) spanCount)) + 0.5);
        rect.right = (int) (((((float) ((spanCount - i) * dpToPx)) * 1.0f) / ((float) spanCount)) + 0.5);
    }

    public final int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            return -1;
        }
    }
}
