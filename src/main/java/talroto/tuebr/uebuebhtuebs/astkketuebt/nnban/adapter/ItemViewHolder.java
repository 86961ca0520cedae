/*
 * Binds one file row of the media list, taking the date, size, type label, preview and selection
 * state from a single MediaItem. Image files load through Glide, and other files show a type icon.
 * Tapping the select button toggles the item's selection and selected size and reports the change
 * through the ClickListener passed in at construction, while taps on the row itself do nothing.
 */
package talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.splash.progress.StringDecryptor;
import base.core.common.util.helper.DateFormatter;
import base.core.common.util.helper.FileSizeFormatter;
import base.core.common.util.helper.FileTypeUtils;

import com.makeramen.roundedimageview.RoundedImageView;

import cleaner.sdk.model.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.main.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final View rootView;
   public final ItemViewHolder.ClickListener listener;

   public ItemViewHolder(View rootView, ItemViewHolder.ClickListener listener) {
      super(rootView);
      this.rootView = rootView;
      this.listener = listener;
   }

   public final void bind(final MediaItem item, int position) {
      final TextView descriptionLabel = (TextView)this.rootView.findViewById(R.id.file_type);
      final TextView dateText = (TextView)this.rootView.findViewById(R.id.file_date);
      final TextView sizeText = (TextView)this.rootView.findViewById(R.id.file_size);
      final ImageView selectButton = (ImageView)this.rootView.findViewById(R.id.select_button);
      final RoundedImageView previewImage = (RoundedImageView)this.rootView.findViewById(R.id.preview_image);
      final ConstraintLayout layout = (ConstraintLayout)this.rootView.findViewById(R.id.item_layout);
      String dateTitle = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      // The date line is a fixed prefix joined to the item's formatted time.
      dateText.setText(Intrinsics.stringPlus(dateTitle, DateFormatter.INSTANCE.formatDate(item.getTime())));
      sizeText.setText(FileSizeFormatter.formatSize(item.getSize()));
      selectButton.setSelected(item.isSelected());
      // The handler is set again on each bind so that it acts on the item currently shown.
      selectButton.setOnClickListener(it -> onSelectClick(item, this, it));
      String path = item.getPath();
      // A null path becomes empty so that the FileTypeUtils calls below always get a string.
      if (path == null) {
         path = "";
      }

      descriptionLabel.setText(FileTypeUtils.INSTANCE.getFileTypeName(path));
      if (FileTypeUtils.INSTANCE.isImage(path)) {
         RequestManager requestManager = Glide.with(this.rootView);
         requestManager.load(path).into(previewImage);
      } else {
         previewImage.setImageDrawable(this.rootView.getContext().getResources().getDrawable(FileTypeUtils.INSTANCE.getIconResId(path)));
      }

      layout.setOnClickListener(ItemViewHolder::onGroupClick);
   }

   public static final void onSelectClick(MediaItem item, ItemViewHolder holder, View it) {
      it.setSelected(!it.isSelected());
      item.setSelected(it.isSelected());
      // Selected size follows the toggled view: a 2048-byte file gets 2048 when checked and 0 when
      // cleared.
      if (it.isSelected()) {
         item.setSelectedSize(item.getSize());
      } else {
         item.setSelectedSize(0L);
      }

      // The change is reported through onItemClicked, the interface's only callback; with a null
      // listener, nothing is told.
      ItemViewHolder.ClickListener currentListener = holder.listener;
      if (currentListener != null) {
         currentListener.onItemClicked(item);
      }

   }

   // Clicks on the row itself are consumed without any action.
   public static final void onGroupClick(View it) {
   }

   public interface ClickListener {
      void onItemClicked(MediaItem item);
   }
}
