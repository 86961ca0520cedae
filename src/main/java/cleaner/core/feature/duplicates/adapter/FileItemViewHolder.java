/*
 * Binds one duplicate group, a MediaItem whose children are the matching files, into a list row
 * and wires its taps. bind shows the first child's icon, name, date and, for images or videos, a
 * Glide thumbnail, plus the child count and group size. A row tap hands the group to
 * DuplicateFilesActivity2 and opens it. A check tap runs onCheckToggled, which updates the item
 * and then notifies the listener.
 */
package cleaner.core.feature.duplicates.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import defPackage.DuplicateFilesActivity2;
import defPackage.SelectableItemView;

import com.bumptech.glide.Glide;
import cleaner.sdk.model.MediaItem;

import cleaner.core.common.util.helpers.DateFormatHelper;
import cleaner.core.common.util.helpers.FileSizeFormatter;
import cleaner.core.common.util.helpers.MimeTypeChecker;

import trade.cleanup.matrices.duplicatefilecleaning.R;

public final class FileItemViewHolder extends BaseViewHolder {
	public final ItemListener listener;

	public FileItemViewHolder(View itemView, ItemListener listener) {
		super(itemView);
		this.listener = listener;
	}

	@Override
	public void bind(final MediaItem item) {
		TextView tvPercent = this.itemView.findViewById(R.id.tv_count);
		TextView tvSize = this.itemView.findViewById(R.id.tv_size);
		ImageView ivImage = this.itemView.findViewById(R.id.iv_icon);
		TextView tvPath = this.itemView.findViewById(R.id.tv_name);
		ImageView ivCheck = this.itemView.findViewById(R.id.iv_check);
		TextView tvLabel = this.itemView.findViewById(R.id.tv_count_label);
		SelectableItemView ivBg = this.itemView.findViewById(R.id.iv_thumbnail);
		LinearLayout layout = this.itemView.findViewById(R.id.ll_group);
		TextView tvCls = this.itemView.findViewById(R.id.tv_date);
		// The first child stands for the whole group; with null or empty children the icon, name,
		// date and thumbnail keep what they showed before.
		MediaItem firstItem = item.getChildren() != null && item.getChildren().size() > 0 ? item.getChildren().get(0) : null;
		if (firstItem != null) {
			ivImage.setImageDrawable(this.itemView.getContext().getResources().getDrawable(MimeTypeChecker.INSTANCE.getIconResource(firstItem.getPath())));
			tvPath.setText(firstItem.getName());
			tvCls.setText(DateFormatHelper.INSTANCE.formatDate(firstItem.getTime()));
			if (firstItem.getPath() != null && ( MimeTypeChecker.INSTANCE.isImageFile(firstItem.getPath()) || MimeTypeChecker.INSTANCE.isVideoFile(firstItem.getPath()) )) {
				Glide.with(this.itemView).load(firstItem.getPath()).into(ivBg);
			} else {
				// Non-media files get no thumbnail, and clearing it stops a reused row from
				// keeping another group's image.
				ivBg.setImageBitmap(null);
			}
		}

		// Null children count as zero; with three children the number reads 3 and the label is
		// files_count formatted with 3.
		int iCount = item.getChildren() == null?0:item.getChildren().size();
		tvPercent.setText(String.valueOf(iCount));
		String countText = String.format(this.itemView.getContext().getString(R.string.files_count), iCount);
		tvLabel.setText(countText);
		tvSize.setText(FileSizeFormatter.INSTANCE
				        .formatFileSize(String.valueOf(item.getSize())));
		ivCheck.setSelected(item.isSelected());
		// The row highlight is switched off on every bind, even for a selected item; only a check
		// tap turns it on.
		layout.setSelected(false);
		layout.setOnClickListener((v) -> {
			openDetail(item, this, v);
		});
		ivCheck.setOnClickListener((v) -> {
			onCheckToggled(item, layout, this, v);
		});
		ivBg.setOnClickListener(FileItemViewHolder::onNoOp);
	}

	public static final void openDetail(MediaItem item, FileItemViewHolder holder, View it) {
		// The intent carries no extras, so the group must be stored through setGroup before the
		// activity starts.
		DuplicateFilesActivity2.Companion.setGroup(item);
		Intent intent = new Intent(holder.itemView.getContext(), DuplicateFilesActivity2.class);
		holder.itemView.getContext().startActivity(intent);
	}

	public static final void onCheckToggled(MediaItem item, LinearLayout llGroup, FileItemViewHolder holder, View it) {
		// The check view flips first and the item copies its state, so both stay in step;
		// selectedSize becomes the full size or 0, and the listener is called only after that.
		it.setSelected(!it.isSelected());
		item.setSelected(it.isSelected());
		if (item.isSelected()) {
			item.setSelectedSize(item.getSize());
			llGroup.setSelected(true);
		} else {
			item.setSelectedSize(0L);
			llGroup.setSelected(false);
		}

		if (holder.listener != null) {
			holder.listener.onChanged(item);
		}

	}

	// Consumes clicks on the thumbnail without any action.
	public static final void onNoOp(View it) {
	}
}
