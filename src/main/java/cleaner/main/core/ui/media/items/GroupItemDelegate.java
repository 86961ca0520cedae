/*
 * Binds a BeaconDevice group to a row that shows its localized name, formatted total size, item
 * count and a nested list of up to five avatars. The view-all tap is wired once per holder in
 * onHolderCreated. At click time it reads the holder's current item and passes it to the
 * subclass's onGroupSelected. Each bind gives the nested RecyclerView a fresh MultiTypeAdapter,
 * with GroupAvatarDelegate registered for MediaItem.
 */
package cleaner.main.core.ui.media.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.core.common.support.util.SizeFormatter;
import cleaner.main.core.ui.adapter.ItemViewHolder;
import cleaner.main.core.ui.adapter.LayoutItemDelegate;
import app.core.base.feature.util.LocalizedStrings;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.wechatcleaning.R;

import com.drakeet.multitype.MultiTypeAdapter;

public abstract class GroupItemDelegate extends LayoutItemDelegate<BeaconDevice> {
   public GroupItemDelegate() {
      super(R.layout.item_media_group);
   }

   /**
    * A click that arrives while no item is bound, when getItem is still null, is ignored.
    */
   public static final void onMoreClicked(ItemViewHolder holder, GroupItemDelegate delegate, View view) {
      BeaconDevice data = (BeaconDevice)holder.getItem();
      if (data != null) {
         delegate.onGroupSelected(data);
      }

   }

   public abstract void onGroupSelected(BeaconDevice group);

   @Override
   public void onHolderCreated(final ItemViewHolder<BeaconDevice> holder) {
      super.onHolderCreated(holder);
      TextView tvMore = (TextView)holder.requireView(R.id.tv_view_all);
      tvMore.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View it) {
            GroupItemDelegate.onMoreClicked(holder, GroupItemDelegate.this, it);
         }
      }));
   }

   @Override
   public void onBindViewHolder(ItemViewHolder<BeaconDevice> holder, BeaconDevice data) {
      RecyclerView rvAvatars = (RecyclerView)holder.requireView(R.id.rv_avatars);
      TextView tvGroupTitle = (TextView)holder.requireView(R.id.tv_group_title);
      TextView tvSize = (TextView)holder.requireView(R.id.tv_size);
      TextView tvCount = (TextView)holder.requireView(R.id.tv_count);
      tvGroupTitle.setText((CharSequence)LocalizedStrings.resolver.resolve(tvGroupTitle.getContext(), data.getName()));
      tvSize.setText((CharSequence)SizeFormatter.formatFileSize(data.getSize()));
      StringBuilder builder = new StringBuilder();
      ArrayList<MediaItem> items = data.getItems();
      // The count is followed by one fixed suffix character. A null item list counts as 0, so 12
      // items show "12" plus that suffix.
      tvCount.setText((CharSequence)builder.append(items == null ? 0 : items.size()).append('\u4e2a').toString());
      // Copying into a new list makes the subList below a view of this copy rather than of the
      // group's own list.
      ArrayList collection = new ArrayList();
      List shownItems = collection;
      Iterable iterable = data.getItems();
      if (iterable != null) {
         for (MediaItem mediaItem : (Iterable<MediaItem>)iterable) {
            collection.add(mediaItem);
         }
      }

      // Only the first five avatars are shown.
      if (collection.size() > 4) {
         // With 7 items this keeps indexes 0 to 4. With 4 or fewer, the whole copy is used.
         shownItems = collection.subList(0, 5);
      }

      // A new adapter on every bind keeps a recycled row from showing the previous group's
      // avatars.
      MultiTypeAdapter adapter = new MultiTypeAdapter(shownItems);
      adapter.register(MediaItem.class, new GroupAvatarDelegate(shownItems));
      rvAvatars.setAdapter(adapter);
   }
}
