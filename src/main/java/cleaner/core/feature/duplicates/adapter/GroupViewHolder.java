/*
 * Binds one file of a duplicate group into a numbered row, where count is the number shown, and 0
 * gets its own number background and a visible badge. Selection taps go through onToggleSelected,
 * which flips the check, sets the item's selectedSize and notifies the GroupListener. Row taps go
 * to onFileClick, which picks a DialogLauncher preview by the file type of the item's first child
 * and passes along the current check state.
 */
package cleaner.core.feature.duplicates.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import defPackage.SelectableItemView;

import cleaner.sdk.model.MediaItem;

import cleaner.core.common.util.helpers.DateFormatHelper;
import cleaner.core.common.util.helpers.MimeTypeChecker;
import app.core.shared.services.DialogLauncher;

import kotlin.collections.CollectionsKt;

import trade.cleanup.matrices.duplicatefilecleaning.R;

public final class GroupViewHolder extends BaseViewHolder {
	public final GroupListener listener;

	public GroupViewHolder(View itemView, GroupListener listener) {
		super(itemView);
		this.listener = listener;
	}

	/**
	 * This overload takes the row number and does not override bind(MediaItem); the base bind it
	 * calls does nothing.
	 */
	public final void bind(final MediaItem item, final int count) {
		super.bind(item);
		TextView tvMbNumber = itemView.findViewById(R.id.tv_number);
		TextView tvName = itemView.findViewById(R.id.tv_path);
		TextView tvSize = itemView.findViewById(R.id.tv_group_size);
		TextView tvDate = itemView.findViewById(R.id.tv_group_date);
		TextView tvBadge = itemView.findViewById(R.id.tv_badge);
		ImageView ivCheck = itemView.findViewById(R.id.iv_select);
		SelectableItemView ivImage = itemView.findViewById(R.id.iv_file_icon);
		LinearLayout layout = itemView.findViewById(R.id.ll_group);
		tvMbNumber.setText(String.valueOf(count));
		if (count == 0) {
			tvMbNumber.setBackgroundResource(R.drawable.bg_number_first);
		} else {
			tvMbNumber.setBackgroundResource(R.drawable.bg_number);
		}

		// The name line shows this item's own path, while the icon below comes from its first
		// child's path.
		tvName.setText(item.getPath());
		tvDate.setText(DateFormatHelper.INSTANCE.formatDate(item.getTime()));
		if (count == 0) {
			tvBadge.setVisibility(View.VISIBLE);
		} else {
			tvBadge.setVisibility(View.GONE);
		}

		ivCheck.setSelected(item.isSelected());
		ivCheck.setOnClickListener((v) -> {
			onToggleSelected(item, count, tvBadge, this, v);
		});
		// Defaults to empty when there are no children or the first child has no path, and that
		// string then goes to the icon lookup and to onFileClick.
		String path = "";
		if (item.getChildren() != null) {
			MediaItem first = CollectionsKt.firstOrNull(item.getChildren());
			if (first != null && first.getPath() != null) {
				path = first.getPath();
			}
		}

		ivImage.setImageDrawable(this.itemView.getContext().getResources().getDrawable(MimeTypeChecker.INSTANCE.getIconResource(path)));
		final String finalPath = path;
		layout.setOnClickListener((v) -> {
			onFileClick(this, finalPath, item, ivCheck, v);
		});
	}

	public static final void onToggleSelected(MediaItem item, int count, TextView tvBadge, GroupViewHolder holder, View it) {
		it.setSelected(!it.isSelected());
		item.setSelected(it.isSelected());
		// Only row 0 changes its badge text on selection; deselecting, or selecting any other row,
		// just clears the badge's selected state and leaves its text.
		if (count == 0 && it.isSelected()) {
			tvBadge.setText(holder.itemView.getContext().getString(R.string.badge_selected));
			tvBadge.setSelected(true);
		} else {
			tvBadge.setSelected(false);
		}

		if (it.isSelected()) {
			item.setSelectedSize(item.getSize());
		} else {
			item.setSelectedSize(0L);
		}

		if (holder.listener != null) {
			holder.listener.onChanged(item);
		}

	}

	public static final void onFileClick(GroupViewHolder holder, String path, MediaItem item, ImageView ivCheck, View it) {
		// Dialogs need an AppCompatActivity, so under any other context a tap does nothing.
		if (holder.itemView.getContext() instanceof AppCompatActivity) {
			// The checks run in order image, audio, document extension, then a fallback, so the
			// first match decides; each call passes the item, its current check state and the same
			// 1982939 value.
			if (MimeTypeChecker.INSTANCE.isImageFile(path)) {
				DialogLauncher launcher = DialogLauncher.LOCATOR.getDialogLauncher();
				Context context = holder.itemView.getContext();
				launcher.showDialog((AppCompatActivity) context, item, ivCheck.isSelected(), 1982939);
			} else if (MimeTypeChecker.INSTANCE.isAudioFile(path)) {
				DialogLauncher launcher = DialogLauncher.LOCATOR.getDialogLauncher();
				Context context = holder.itemView.getContext();
				launcher.showFullscreenDialog((AppCompatActivity) context, item, ivCheck.isSelected(), 1982939);
			} else if (MimeTypeChecker.INSTANCE.isDocumentExtension(MimeTypeChecker.INSTANCE.getExtension(path))) {
				DialogLauncher launcher = DialogLauncher.LOCATOR.getDialogLauncher();
				Context context = holder.itemView.getContext();
				launcher.showDialogWithCallback((AppCompatActivity) context, item, ivCheck.isSelected(), 1982939);
			} else {
				DialogLauncher launcher = DialogLauncher.LOCATOR.getDialogLauncher();
				Context context = holder.itemView.getContext();
				// The last parameter keeps its default value.
				DialogLauncher.DialogLauncherDefaults.showDialogInFragmentWithDefaults(launcher, (AppCompatActivity) context, item,
						ivCheck.isSelected(), 1982939, null, 16, null);
			}
		}
	}

	public interface GroupListener {
		/**
		 * Only selection changes are reported; file taps open dialogs without calling it.
		 */
		void onChanged(MediaItem item);
	}

}
