/*
 * Shows an app's icon in a rounded image view loaded through Glide, with a placeholder used while
 * loading and on error, and sends taps on the action image to the subclass's onPrimaryAction. The
 * viewType given to the constructor decides whether the action image is limited to a single
 * position.
 */
package app.battery.saver.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

import app.battery.saver.ui.list.ItemBinder;
import app.battery.saver.ui.list.ItemViewHolder;

import app.core.main.feature.tools.AppItem;

import com.bumptech.glide.Glide;

import trade.battery.matrices.batterysave.R;

public abstract class ImageItemHolder extends ItemBinder<AppItem> {
   public final int viewType;

   /**
    * The view argument is unused, and no item is passed on, so onPrimaryAction cannot tell which
    * row was tapped.
    */
   public static final void onActionClicked(ImageItemHolder holder, View view) {
      holder.onPrimaryAction();
   }

   public abstract void onPrimaryAction();

   public ImageItemHolder(int viewType) {
      super(R.layout.item_app_icon);
      this.viewType = viewType;
   }

   @Override
   public void bind(final ItemViewHolder<AppItem> holder, AppItem item) {
      RoundedImageView iconView = (RoundedImageView)holder.requireView(R.id.iv_app_icon);
      // When the icon is null nothing is loaded, so a recycled view keeps its old image.
      if (item.getIcon() != null) {
         Glide.with(holder.getContext())
               .load(item.getIcon()).placeholder(R.drawable.placeholder_icon)
               .error(R.drawable.placeholder_icon).into(iconView);
      }

      // With six items the action is shown only on the last one.
      if (this.viewType == 6) {
         boolean isLast;
         // With viewType 6, layout position 5 gives 5 + 1 == 6, so only the sixth row shows the
         // action, and positions 0 to 4 are set to GONE. For any other viewType, visibility is
         // never set here and the layout's default applies.
         if (holder.getLayoutPosition() + 1 == this.viewType) {
            isLast = true;
         } else {
            isLast = false;
         }

         holder.requireView(R.id.iv_action).setVisibility(isLast ? View.VISIBLE : View.GONE);
      }

      ((ImageView)holder.requireView(R.id.iv_action)).setOnClickListener(view -> onActionClicked(this, view));
   }
}
