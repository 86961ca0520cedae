/*
 * Gives each RecyclerView item a 20dp gap above it, converted to pixels for the device through
 * DensityUtils.
 */
package defPackage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.common.support.util.DensityUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(final Rect outRect,
                               final View view,
                               final RecyclerView parent,
                               final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view whose layout position is -1, RecyclerView.NO_POSITION, keeps the offsets the
        // superclass sets.
        if (parent.getChildLayoutPosition(view) != -1) {
            outRect.top = DensityUtils.INSTANCE.dpToPx(view.getContext(),
                    20.0F);
        }

    }
}
