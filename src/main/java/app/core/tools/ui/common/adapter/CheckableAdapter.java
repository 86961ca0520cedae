/*
 * Binds BeaconDevice rows with a name, a formatted size and a check box, and keeps the checked
 * rows in a selection list supplied by the caller. The caller therefore sees the same list the
 * adapter changes. Ticking the box adds the item, unticking removes every equal entry, and then
 * the whole list is redrawn. A tap on the row itself only reports the box's current state to the
 * subclass through onCheckedChanged.
 */
package app.core.tools.ui.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cleaner.sdk.model.BeaconDevice;

import base.core.common.util.helper.StringLocator;
import cleaner.main.core.ui.adapter.LayoutItemDelegate;
import cleaner.main.core.ui.adapter.ItemViewHolder;
import app.core.common.support.util.SizeFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import trade.cleanup.matrices.main.R;

public abstract class CheckableAdapter extends LayoutItemDelegate<BeaconDevice> {
   /**
    * This list is shared with the caller, and membership in it, tested with equals, sets each
    * row's check box in onBindViewHolder.
    */
   public final ArrayList<BeaconDevice> selectedItems;

   public CheckableAdapter(ArrayList<BeaconDevice> selectedItems) {
      super(R.layout.nnban);
      this.selectedItems = selectedItems;
   }

   public static final void onCheckClick(ItemViewHolder holder, CheckBox box, CheckableAdapter adapter, View view) {
      BeaconDevice item = (BeaconDevice) holder.getItem();
      if (item != null) {
         if (box.isChecked()) {
            adapter.selectedItems.add(item);
         } else {
            // Equal entries are gathered first and removed afterwards, because removing from the
            // list inside the for-each loop would throw ConcurrentModificationException;
            // duplicates are all removed too.
            ArrayList<BeaconDevice> matches = new ArrayList<>();
            for (BeaconDevice selected : adapter.selectedItems) {
               if (Intrinsics.areEqual(selected, item)) {
                  matches.add(item);
               }
            }
            if (!matches.isEmpty()) {
               adapter.selectedItems.removeAll(matches);
            }
         }

         // A full refresh rebinds every row, so each check box again matches selectedItems.
         adapter.getAdapter().notifyDataSetChanged();
      }

   }

   public static final void onItemClick(ItemViewHolder holder, CheckableAdapter adapter, CheckBox box, View view) {
      BeaconDevice item = (BeaconDevice) holder.getItem();
      if (item != null) {
         adapter.onCheckedChanged(item, box.isChecked());
      }

   }

   @Override
   public void onBindViewHolder(ItemViewHolder<BeaconDevice> holder, BeaconDevice item) {
      ((TextView) holder.requireView(R.id.sen)).setText(StringLocator.instance.resolve(holder.getContext(), item.getName()));
      ((TextView) holder.requireView(R.id.an)).setText(SizeFormatter.formatFileSize(item.getSize()));
      ((CheckBox) holder.requireView(R.id.ëëmhë)).setChecked(this.selectedItems.contains(item));
   }

   @Override
   public void onHolderCreated(ItemViewHolder<BeaconDevice> holder) {
      super.onHolderCreated(holder);
      CheckBox box = (CheckBox) holder.requireView(R.id.ëëmhë);
      // Both listeners read holder.getItem() at click time, so they stay correct after the holder
      // is rebound to another item.
      box.setOnClickListener(view -> onCheckClick(holder, box, this, view));
      holder.itemView.setOnClickListener(view -> onItemClick(holder, this, box, view));
   }

   public abstract void onCheckedChanged(BeaconDevice item, boolean checked);
}
