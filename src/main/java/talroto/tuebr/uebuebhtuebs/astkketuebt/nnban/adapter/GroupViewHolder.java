/*
 * Binds one group row of the media list and handles its two buttons. bind uses the group's first
 * child, if any, to set the type label and preview. Images load through Glide and other files show
 * a type icon. It then fills in the child count, the group size and the selection state. The open
 * button stores the group in ItemListActivity.stateHolder before starting that activity, and the
 * select button toggles the group's selection and selected size, then reports to the listener
 * given at construction.
 */
package talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import defPackage.ItemListActivity;

import app.ui.splash.progress.StringDecryptor;
import base.core.common.util.helper.FileSizeFormatter;
import base.core.common.util.helper.FileTypeUtils;

import com.makeramen.roundedimageview.RoundedImageView;

import cleaner.sdk.model.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;

import trade.cleanup.matrices.main.R;

public final class GroupViewHolder extends BaseViewHolder {
   public final BaseViewHolder.Listener listener;

   public GroupViewHolder(View rootView, BaseViewHolder.Listener listener) {
      super(rootView);
      this.listener = listener;
   }

   @Override
   public void bind(final MediaItem item) {
      final TextView countView = (TextView)this.itemView.findViewById(R.id.file_count);
      final TextView pathView = (TextView)this.itemView.findViewById(R.id.file_type);
      final TextView sizeView = (TextView)this.itemView.findViewById(R.id.file_size);
      final RoundedImageView itemIcon = (RoundedImageView)this.itemView.findViewById(R.id.preview_image);
      final ImageView selectionButton = (ImageView)this.itemView.findViewById(R.id.select_button);
      final ImageView menuIconView = (ImageView)this.itemView.findViewById(R.id.open_button);
      MediaItem firstItem;
      ArrayList<MediaItem> children;
      // The first child serves as the group's preview.
      if (item.getChildren() != null) {
         children = item.getChildren();
         Intrinsics.checkNotNull(children);
         // An empty child list is treated like a missing one, so no preview is chosen.
         if (children.size() <= 0) {
            firstItem = null;
         } else {
            children = item.getChildren();
            Intrinsics.checkNotNull(children);
            firstItem = children.get(0);
         }
      } else {
         firstItem = null;
      }

      // With no first child, the type label and preview image are not touched here.
      if (firstItem != null) {
         pathView.setText(FileTypeUtils.INSTANCE.getFileTypeName(firstItem.getPath()));
         // A child without a path skips the image check and gets whatever icon getIconResId
         // returns for null.
         if (firstItem.getPath() != null) {
            FileTypeUtils mimeTypes = FileTypeUtils.INSTANCE;
            String path = firstItem.getPath();
            Intrinsics.checkNotNull(path);
            if (mimeTypes.isImage(path)) {
               RequestManager requestManager = Glide.with(this.itemView);
               path = firstItem.getPath();
               Intrinsics.checkNotNull(path);
               requestManager.load(path).into(itemIcon);
            } else {
               itemIcon.setImageDrawable(this.itemView.getContext().getResources().getDrawable(FileTypeUtils.INSTANCE.getIconResId(firstItem.getPath())));
            }
         } else {
            itemIcon.setImageDrawable(this.itemView.getContext().getResources().getDrawable(FileTypeUtils.INSTANCE.getIconResId(firstItem.getPath())));
         }
      }

      // Handlers are set on every bind so that they capture the group currently shown in this
      // recycled row.
      menuIconView.setOnClickListener(it -> onOpenClick(item, this, it));
      ArrayList<MediaItem> childList = item.getChildren();
      // A group with null children shows a count of zero; three children format file_count_format
      // with 3.
      int count = childList == null ? 0 : childList.size();
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String counter = this.itemView.getContext().getString(R.string.file_count_format);
      String label = String.format(counter, Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      countView.setText(label);
      sizeView.setText(FileSizeFormatter.formatSize(item.getSize()));
      selectionButton.setSelected(item.isSelected());
      selectionButton.setOnClickListener(it -> onCheckClick(item, this, it));
   }

   /**
    * The current item is stored before the activity starts so that ItemListActivity can read it
    * from stateHolder.
    */
   public static final void onOpenClick(MediaItem item, GroupViewHolder holder, View it) {
      ItemListActivity.stateHolder.setCurrentItem(item);
      Intent intent = new Intent(holder.itemView.getContext(), ItemListActivity.class);
      holder.itemView.getContext().startActivity(intent);
   }

   public static final void onCheckClick(MediaItem item, GroupViewHolder holder, View it) {
      // The view's toggled state is copied into the item, so a 500-byte group gets selectedSize
      // 500 when checked and 0 when unchecked.
      it.setSelected(!it.isSelected());
      item.setSelected(it.isSelected());
      if (item.isSelected()) {
         item.setSelectedSize(item.getSize());
      } else {
         item.setSelectedSize(0L);
      }

      // A null listener is allowed; the change then stays in the item only.
      BaseViewHolder.Listener currentListener = holder.listener;
      if (currentListener != null) {
         currentListener.onItemSelected(item);
      }

   }
}
