package app.battery.saver.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.battery.saver.ui.list.ItemBinder;
import app.battery.saver.ui.list.ItemViewHolder;

import model.items.BatteryItem;

import trade.battery.matrices.batterysave.R;

public abstract class ActionItemHolder extends ItemBinder<BatteryItem> {
   public static final void onItemClicked(ItemViewHolder<BatteryItem> holder, ActionItemHolder binder, View view) {
      BatteryItem item = holder.getItem();
      if (item != null) {
         binder.onItemSelected(item);
      }

   }

   public abstract void onItemSelected(BatteryItem item);

   public ActionItemHolder() {
      super(R.layout.item_app_action);
   }

   @Override
   public void bind(final ItemViewHolder<BatteryItem> holder, BatteryItem item) {
      TextView nameView = (TextView)holder.requireView(R.id.tv_name);
      ImageView iconView = (ImageView)holder.requireView(R.id.iv_icon);
      if (item.getFirstKey() != null) {
         nameView.setText(item.getFirstKey());
      }

      if (item.getIconRes(holder.getContext()) != null) {
         iconView.setImageDrawable(item.getIconRes(holder.getContext()));
      }

   }

   @Override
   public void onHolderReady(final ItemViewHolder<BatteryItem> holder) {
      super.onHolderReady(holder);
      ((TextView)holder.requireView(R.id.tv_action)).setOnClickListener(view -> onItemClicked(holder, this, view));
   }
}
