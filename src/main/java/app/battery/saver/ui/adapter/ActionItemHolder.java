/*
 * Binds an app item to a row that shows its label and icon, and passes the item to the subclass's
 * onItemSelected when the row's action text is tapped. The click listener is attached once per
 * holder in onHolderReady and reads the holder's current item at tap time, so a recycled holder
 * reports whichever item it holds then.
 */
package app.battery.saver.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.battery.saver.ui.list.ItemBinder;
import app.battery.saver.ui.list.ItemViewHolder;

import app.core.main.feature.tools.AppItem;

import trade.battery.matrices.batterysave.R;

public abstract class ActionItemHolder extends ItemBinder<AppItem> {
   /**
    * A tap on a holder with no item bound is ignored.
    */
   public static final void onItemClicked(ItemViewHolder<AppItem> holder, ActionItemHolder binder, View view) {
      AppItem item = holder.getItem();
      if (item != null) {
         binder.onItemSelected(item);
      }

   }

   public abstract void onItemSelected(AppItem item);

   public ActionItemHolder() {
      super(R.layout.item_app_action);
   }

   @Override
   public void bind(final ItemViewHolder<AppItem> holder, AppItem item) {
      TextView nameView = (TextView)holder.requireView(R.id.tv_name);
      ImageView iconView = (ImageView)holder.requireView(R.id.iv_icon);
      // A null label or icon leaves the view untouched, so a recycled row may keep the previous
      // item's text or image.
      if (item.getLabel() != null) {
         nameView.setText(item.getLabel());
      }

      if (item.getIcon() != null) {
         iconView.setImageDrawable(item.getIcon());
      }

   }

   @Override
   public void onHolderReady(final ItemViewHolder<AppItem> holder) {
      super.onHolderReady(holder);
      ((TextView)holder.requireView(R.id.tv_action)).setOnClickListener(view -> onItemClicked(holder, this, view));
   }
}
