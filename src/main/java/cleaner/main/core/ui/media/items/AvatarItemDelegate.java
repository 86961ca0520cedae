/*
 * Binds a MediaItem to the group avatar layout. Glide loads the file at the item's path into the
 * thumbnail, center-cropped and then given rounded corners with an 8 dp radius.
 */
package cleaner.main.core.ui.media.items;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import cleaner.main.core.ui.adapter.ItemViewHolder;
import cleaner.main.core.ui.adapter.LayoutItemDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import cleaner.sdk.model.MediaItem;

import java.util.List;

import trade.cleanup.matrices.wechatcleaning.R;

public abstract class AvatarItemDelegate extends LayoutItemDelegate<MediaItem> {
   public AvatarItemDelegate(List<MediaItem> items) {
      super(R.layout.item_group_avatar);
   }

   public final int dpToPx(Context context, float dp) {
      Resources resources = context.getResources();
      DisplayMetrics displayMetrics = resources.getDisplayMetrics();
      // Converts dp to pixels and rounds to the nearest pixel. For example, at density 2.75, 8 dp
      // gives 22.0, plus 0.5 is 22.5, truncated to 22.
      return (int)(dp * displayMetrics.density + 0.5F);
   }

   @Override
   public void onBindViewHolder(ItemViewHolder<MediaItem> holder, MediaItem item) {
      ImageView ivAvatar = (ImageView)holder.requireView(R.id.iv_thumb);
      ImageView ivVip = (ImageView)holder.requireView(R.id.iv_vip);
      RequestBuilder request = Glide.with(holder.getContext()).load(item.getPath());
      ((RequestBuilder)request.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(this.dpToPx(holder.getContext(), 8.0F))))).into(ivAvatar);
   }
}
