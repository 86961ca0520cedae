/*
 * Binds a MediaItem to a selectable row with thumbnail, name, formatted time, path and a checkbox.
 * Selection lives in the selectedItems list supplied by the caller, and this delegate changes that
 * list. A checkbox click adds or removes the holder's current item, then calls onSelectionChanged.
 * Each bind sets the checkbox from whether the list contains the item. The click listener is
 * attached once per holder, so a recycled row reuses it with its new item.
 */
package cleaner.main.core.ui.media.items;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.main.core.ui.adapter.ItemViewHolder;
import cleaner.main.core.ui.adapter.LayoutItemDelegate;
import app.ui.splash.progress.StringDecryptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import cleaner.sdk.model.MediaItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.wechatcleaning.R;

public abstract class SelectableItemDelegate extends LayoutItemDelegate<MediaItem> {
   /**
    * The same list object the caller passed in; equals decides which rows show as checked and
    * which entries a click removes.
    */
   public final ArrayList<MediaItem> selectedItems;

   public SelectableItemDelegate(ArrayList<MediaItem> selectedItems) {
      super(R.layout.item_selectable_media);
      this.selectedItems = selectedItems;
   }

   public final int dpToPx(Context context, float dp) {
      Resources resources = context.getResources();
      DisplayMetrics displayMetrics = resources.getDisplayMetrics();
      // Rounds to the nearest pixel. For example, 4 dp at density 3.0 gives 12.0, plus 0.5 is
      // 12.5, truncated to 12.
      return (int)(dp * displayMetrics.density + 0.5F);
   }

   public static final void onCheckBoxClick(ItemViewHolder holder, CheckBox checkBox, SelectableItemDelegate delegate, View view) {
      MediaItem item = (MediaItem)holder.getItem();
      // A click that arrives while no item is bound is ignored, and no selection callback fires.
      if (item != null) {
         // A CheckBox toggles before its click listener runs, so isChecked already holds the new
         // state.
         if (checkBox.isChecked()) {
            delegate.getSelectedItems().add(item);
         } else {
            // The iterator's remove is used so the list can change during the loop. Every element
            // equal to the item is removed, including repeats.
            Iterator<MediaItem> iterator = delegate.getSelectedItems().iterator();

            while(iterator.hasNext()) {
               MediaItem selected = (MediaItem)iterator.next();
               if (Intrinsics.areEqual(selected, item)) {
                  iterator.remove();
               }
            }
         }

         // This runs after the list is updated, so the callback sees the new selection.
         delegate.onSelectionChanged(item);
      }

   }

   public final ArrayList<MediaItem> getSelectedItems() {
      return this.selectedItems;
   }

   public abstract void onSelectionChanged(MediaItem item);

   @Override
   public void onHolderCreated(final ItemViewHolder<MediaItem> holder) {
      super.onHolderCreated(holder);
      final CheckBox checkBox = (CheckBox)holder.requireView(R.id.cb_select);
      checkBox.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View it) {
            SelectableItemDelegate.onCheckBoxClick(holder, checkBox, SelectableItemDelegate.this, it);
         }
      }));
   }

   @Override
   public void onBindViewHolder(ItemViewHolder<MediaItem> holder, MediaItem item) {
      ImageView ivThumb = (ImageView)holder.requireView(R.id.iv_thumb);
      TextView tvName = (TextView)holder.requireView(R.id.tv_title);
      TextView tvDate = (TextView)holder.requireView(R.id.tv_date);
      TextView tvPath = (TextView)holder.requireView(R.id.tv_path);
      CheckBox cbItem = (CheckBox)holder.requireView(R.id.cb_select);
      // Set on every bind because a recycled checkbox still shows the checked state of the row it
      // was last bound to.
      cbItem.setChecked(this.getSelectedItems().contains(item));
      tvName.setText((CharSequence)item.getName());
      SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{-47, 56, -47, 56, -121, 12, -27, 110, -52, 37}, new byte[]{-88, 65}));
      // The formatter is built per bind, and the item's time is passed straight to format.
      tvDate.setText((CharSequence)sdf.format(item.getTime()));
      tvPath.setText((CharSequence)item.getPath());
      RequestBuilder request = Glide.with(holder.getContext()).load(item.getPath());
      ((RequestBuilder)request.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(this.dpToPx(holder.getContext(), 4.0F))))).into(ivThumb);
   }
}
