/*
 * Spaces grid cells evenly. Each item gets 1.5dp above and below, and a 3dp horizontal gap is
 * split between its left and right edges so that two neighbouring cells together add up to the
 * full gap. The column comes from the adapter position modulo the layout manager's span count.
 */
package app.main.common.media.list;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public static final Dimens DIMENS = new Dimens(null);
    public final Context context;

    public static final class Dimens {
        public Dimens() {
        }

        public Dimens(DefaultConstructorMarker marker) {
            this();
        }

        public final int toPx(Context context, float dp) {
            // Rounds dp to the nearest pixel; for example, density 2.75 and 3dp give 8.25 + 0.5,
            // which truncates to 8px.
            return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
        }
    }

    public GridSpacingDecoration(Context context2) {
        this.context = context2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int count = spanCount(parent);
        int spacing = DIMENS.toPx(this.context, 3.0f);
        // Column is 1-based; with 3 spans, position 4 gives 4 % 3 + 1 = column 2.
        int column = (childAdapterPosition % count) + 1;
        outRect.top = DIMENS.toPx(this.context, 1.5f);
        outRect.bottom = DIMENS.toPx(this.context, 1.5f);
        // With 3 spans and a 9px spacing, column 1 gets left 0 and right 6, and column 2 gets left
        // 3 and right 3, so the 6 + 3 between them totals 9px.
        outRect.left = (int) ((((float) ((column - 1) * spacing)) * 1.0f) / ((float) count) + 0.5d);
        outRect.right = (int) ((((float) ((count - column) * spacing)) * 1.0f) / ((float) count) + 0.5d);
    }

    public final int spanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        // Returned when the layout manager is neither a GridLayoutManager nor a
        // StaggeredGridLayoutManager, including when none is set.
        return -1;
    }
}
