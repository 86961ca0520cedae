/*
 * Binds a duplicate group into a tile-style row: the first child's icon, name and, for images or
 * videos, a Glide thumbnail, then the child count and group size. Tapping the thumbnail stores the
 * group in DuplicateFilesActivity2 and opens it. Tapping the check runs onToggleVisible, which
 * updates the item, shows or hides the fl_selected overlay and notifies the listener.
 */
package cleaner.core.feature.duplicates.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import defPackage.DuplicateFilesActivity2;
import defPackage.SelectableItemView;

import com.bumptech.glide.Glide;
import cleaner.sdk.model.MediaItem;

import cleaner.core.common.util.helpers.FileSizeFormatter;
import cleaner.core.common.util.helpers.MimeTypeChecker;

import trade.cleanup.matrices.duplicatefilecleaning.R;

public final class FrameItemViewHolder extends BaseViewHolder {
	public final ItemListener listener;

	public FrameItemViewHolder(View itemView, ItemListener listener) {
		super(itemView);
		this.listener = listener;
	}

	@Override
	public void bind(final MediaItem item) {
		TextView tvPercent = this.itemView.findViewById(R.id.tv_count);
		TextView tvSize = this.itemView.findViewById(R.id.tv_size);
		ImageView ivIcon = this.itemView.findViewById(R.id.iv_icon);
		TextView tvPath = this.itemView.findViewById(R.id.tv_name);
		ImageView ivCheck = this.itemView.findViewById(R.id.iv_check);
		TextView tvLabel = this.itemView.findViewById(R.id.tv_count_label);
		SelectableItemView ivImage = this.itemView.findViewById(R.id.iv_thumbnail);
		FrameLayout layout = this.itemView.findViewById(R.id.fl_selected);
		// Null or empty children leave the icon, name and thumbnail as they were last bound.
		MediaItem firstItem = item.getChildren() != null && item.getChildren().size() > 0 ? item.getChildren().get(0) : null;
		if (firstItem != null) {
			ivIcon.setImageDrawable(this.itemView.getContext().getResources().getDrawable(MimeTypeChecker.INSTANCE.getIconResource(firstItem.getPath())));
			tvPath.setText(firstItem.getName());
			if (firstItem.getPath() != null && ( MimeTypeChecker.INSTANCE.isImageFile(firstItem.getPath()) || MimeTypeChecker.INSTANCE.isVideoFile(firstItem.getPath()) )) {
				Glide.with(this.itemView).load(firstItem.getPath()).into(ivImage);
			} else {
				ivImage.setImageBitmap(null);
			}
		}

		ivImage.setOnClickListener((v) -> {
			openDetail(item, this, v);
		});
		// Null children give a count of 0, and the same count fills both the number and the
		// files_count label.
		int iCount = item.getChildren() == null?0:item.getChildren().size();
		tvPercent.setText(String.valueOf(iCount));
		String countText = String.format(this.itemView.getContext().getString(R.string.files_count), iCount);
		tvLabel.setText(countText);
		tvSize.setText(FileSizeFormatter.INSTANCE
				        .formatFileSize(String.valueOf(item.getSize())));
		ivCheck.setSelected(item.isSelected());
		// The overlay follows item.isSelected() on each bind, so a reused tile shows the current
		// state.
		layout.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
		ivCheck.setOnClickListener((v) -> {
			onToggleVisible(item, layout, this, v);
		});
	}

	public static final void openDetail(MediaItem item, FrameItemViewHolder holder, View it) {
		// No extras go in the intent; the group reaches the activity only through setGroup.
		DuplicateFilesActivity2.Companion.setGroup(item);
		Intent intent = new Intent(holder.itemView.getContext(), DuplicateFilesActivity2.class);
		holder.itemView.getContext().startActivity(intent);
	}

	public static final void onToggleVisible(MediaItem item, FrameLayout flSelected, FrameItemViewHolder holder, View it) {
		// The view flips first and the item copies it; selectedSize is the full size when selected
		// and 0 otherwise, and the listener, if set, is told afterwards.
		it.setSelected(!it.isSelected());
		item.setSelected(it.isSelected());
		if (item.isSelected()) {
			item.setSelectedSize(item.getSize());
			flSelected.setVisibility(View.VISIBLE);
		} else {
			item.setSelectedSize(0L);
			flSelected.setVisibility(View.GONE);
		}

		if (holder.listener != null) {
			holder.listener.onChanged(item);
		}

	}
}
