/*
 * Adds a 20 dp gap above each RecyclerView row that has a layout position, converted to pixels for
 * the device density.
 */
package defPackage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.common.support.util.DensityUtils;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      // -1 is RecyclerView.NO_POSITION; such views keep the zero offsets set by super.
      if (parent.getChildLayoutPosition(view) != -1) {
         outRect.top = DensityUtils.INSTANCE.dpToPx(view.getContext(), 20.0F);
      }

   }
}
