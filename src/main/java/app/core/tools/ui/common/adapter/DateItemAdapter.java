/*
 * Binds MediaItem rows with a name, a date line, a formatted size and a check box, and keeps
 * checked items in the list passed to the constructor. Only the check box reacts to clicks.
 * Checking appends the row's item, unchecking removes every equal entry, and each change redraws
 * the whole list so the boxes match the list.
 */
package app.core.tools.ui.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cleaner.sdk.model.MediaItem;

import cleaner.main.core.ui.adapter.LayoutItemDelegate;
import cleaner.main.core.ui.adapter.ItemViewHolder;
import app.core.common.support.util.SizeFormatter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import trade.cleanup.matrices.main.R;

public final class DateItemAdapter extends LayoutItemDelegate<MediaItem> {
   public final ArrayList<MediaItem> items;

   public DateItemAdapter(ArrayList<MediaItem> items) {
      super(R.layout.bbaëhser);
      this.items = items;
   }

   public static final void onCheckClick(ItemViewHolder holder, CheckBox box, DateItemAdapter adapter, View view) {
      MediaItem item = (MediaItem) holder.getItem();
      if (item != null) {
         if (box.isChecked()) {
            adapter.getItems().add(item);
         } else {
            // Removing through the iterator avoids ConcurrentModificationException while walking
            // the ArrayList, and every entry equal to the item is dropped, duplicates included.
            Iterator<MediaItem> iterator = adapter.getItems().iterator();

            while (iterator.hasNext()) {
               if (Intrinsics.areEqual(iterator.next(), item)) {
                  iterator.remove();
               }
            }
         }

         // Rebinding every row keeps each box in step with the shared list after a change.
         adapter.getAdapter().notifyDataSetChanged();
      }

   }

   public final ArrayList<MediaItem> getItems() {
      return this.items;
   }

   /**
    * The listener is attached once per holder and looks up the holder's current item on each
    * click, so recycled rows act on the item they now show.
    */
   @Override
   public void onHolderCreated(ItemViewHolder<MediaItem> holder) {
      super.onHolderCreated(holder);
      CheckBox box = (CheckBox) holder.requireView(R.id.ëëmhë);
      box.setOnClickListener(view -> onCheckClick(holder, box, this, view));
   }

   /**
    * The date line is a prefix followed by item.getTime() formatted with a SimpleDateFormat
    * pattern, both strings coming from StringDecryptor, and a new formatter is built on every
    * bind.
    */
   @Override
   public void onBindViewHolder(ItemViewHolder<MediaItem> holder, MediaItem item) {
      ((TextView) holder.requireView(R.id.sen)).setText(item.getName());
      ((TextView) holder.requireView(R.id.ëtnëk))
            .setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{},
            new byte[]{})).format(Long.valueOf(item.getTime()))));
      ((TextView) holder.requireView(R.id.an)).setText(SizeFormatter.formatFileSize(item.getSize()));
      ((CheckBox) holder.requireView(R.id.ëëmhë)).setChecked(this.getItems().contains(item));
   }
}
