package app.core.tools.ui.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import data.model.entity.BeaconDevice;

import base.core.common.util.helper.StringLocator;
import app.core.base.ui.list.SimpleLayoutAdapter;
import app.core.tools.ui.recycler.ViewHolder;
import app.core.common.support.util.SizeFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import trade.cleanup.matrices.main.R;

public abstract class CheckableAdapter extends SimpleLayoutAdapter<BeaconDevice> {
   public final ArrayList<BeaconDevice> selectedItems;

   public CheckableAdapter(ArrayList<BeaconDevice> selectedItems) {
      super(R.layout.nnban);
      this.selectedItems = selectedItems;
   }

   public static final void onCheckClick(ViewHolder holder, CheckBox box, CheckableAdapter adapter, View view) {
      BeaconDevice item = (BeaconDevice) holder.getValue();
      if (item != null) {
         if (box.isChecked()) {
            adapter.selectedItems.add(item);
         } else {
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

         adapter.getAdapter().notifyDataSetChanged();
      }

   }

   public static final void onItemClick(ViewHolder holder, CheckableAdapter adapter, CheckBox box, View view) {
      BeaconDevice item = (BeaconDevice) holder.getValue();
      if (item != null) {
         adapter.onCheckedChanged(item, box.isChecked());
      }

   }

   @Override
   public void bindItem(ViewHolder<BeaconDevice> holder, BeaconDevice item) {
      ((TextView) holder.requireView(R.id.sen)).setText(StringLocator.instance.locate(holder.getContext(), item.getName()));
      ((TextView) holder.requireView(R.id.an)).setText(SizeFormatter.formatFileSize(item.getSize()));
      ((CheckBox) holder.requireView(R.id.ëëmhë)).setChecked(this.selectedItems.contains(item));
   }

   @Override
   public void attachListeners(ViewHolder<BeaconDevice> holder) {
      super.attachListeners(holder);
      CheckBox box = (CheckBox) holder.requireView(R.id.ëëmhë);
      box.setOnClickListener(view -> onCheckClick(holder, box, this, view));
      holder.itemView.setOnClickListener(view -> onItemClick(holder, this, box, view));
   }

   public abstract void onCheckedChanged(BeaconDevice item, boolean checked);
}
