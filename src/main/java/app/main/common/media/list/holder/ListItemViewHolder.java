/*
 * List row holder. bind shows the thumbnail, the name, a subtitle of duration plus parent folder
 * name, and the remaining days, and mirrors the item's selection on both the row and the check
 * icon. Tapping the row reports onItemClick. Tapping the check icon toggles selection, sets the
 * selected size to the item's size (or 0 when deselected), and then reports onSelectionChanged.
 */
package app.main.common.media.list.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import cleaner.sdk.model.MediaItem;

import app.ui.splash.progress.StringDecryptor;
import cleaner.core.common.support.files.FileUtils;
import app.core.common.support.util.DensityUtils;
import app.core.common.support.util.TimeFormatter;

import java.util.Arrays;

import trade.cleanup.matrices.videocleaning.R;

public final class ListItemViewHolder extends BaseViewHolder2 {
    public final ItemListener listener;

    public ListItemViewHolder(View itemView, ItemListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public static final void handleSelectClick(MediaItem item, RelativeLayout cardView, ListItemViewHolder holder, View clicked) {
        // The toggle follows the clicked view's state, and the item copies it.
        clicked.setSelected(!clicked.isSelected());
        item.setSelected(clicked.isSelected());
        if (item.isSelected()) {
            // A selected item's selectedSize equals getSize; for example, a 5,000,000-byte file
            // records 5,000,000.
            item.setSelectedSize(item.getSize());
            cardView.setSelected(true);
        } else {
            item.setSelectedSize(0L);
            cardView.setSelected(false);
        }
        ItemListener itemListener = holder.listener;
        if (itemListener != null) {
            itemListener.onSelectionChanged(item);
        }
    }

    public static final void handleItemClick(ListItemViewHolder holder, MediaItem item, View clicked) {
        ItemListener itemListener = holder.listener;
        if (itemListener != null) {
            itemListener.onItemClick(item);
        }
    }

    public final void bindSubtitle(MediaItem item, TextView view) {
        // The subtitle is skipped when either the view or the item is null.
        if (view != null && item != null) {
            // The subtitle has two lines: the formatted duration, then the name of the folder
            // containing the file path.
            view.setText(TimeFormatter.formatDuration(item.getDuration()) + "\n" + FileUtils.INSTANCE.getParentName(item.getPath()));
        }
    }

    @Override
    public void bind(MediaItem item) {
        RelativeLayout cardView = (RelativeLayout) this.itemView.findViewById(R.id.list_item_container);
        RoundedImageView itemImageView = (RoundedImageView) this.itemView.findViewById(R.id.list_thumbnail);
        TextView titleView = (TextView) this.itemView.findViewById(R.id.list_title);
        TextView subtitleView = (TextView) this.itemView.findViewById(R.id.list_subtitle);
        TextView infoView = (TextView) this.itemView.findViewById(R.id.list_info);
        ImageView selectView = (ImageView) this.itemView.findViewById(R.id.list_select);
        itemImageView.setCornerRadius((float) DensityUtils.INSTANCE.dpToPx(this.itemView.getContext(), 4.0f));
        try {
            // A non-empty content URI is preferred over the path. Glide failures are swallowed so
            // the text fields are still bound.
            Glide.with(this.itemView.getContext()).load(TextUtils.isEmpty(item.getUri()) ? item.getPath() : Uri.parse(item.getUri())).placeholder(R.drawable.thumbnail_default).error(R.drawable.thumbnail_fallback).centerCrop().into(itemImageView);
        } catch (Throwable e) {
        }
        titleView.setText(item.getName());
        bindSubtitle(item, subtitleView);
        String text = String.format(this.itemView.getContext().getString(R.string.item_info_format), Arrays.copyOf(new Object[]{String.valueOf(TimeFormatter.remainingDays(item.getTime()))}, 1));
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        infoView.setText(text);
        // The row and the check icon are both reset from the item because holders are reused.
        cardView.setSelected(item.isSelected());
        selectView.setSelected(item.isSelected());
        // The click handlers are rebound on each bind so they capture this row's current item and
        // card view.
        cardView.setOnClickListener(view -> handleItemClick(this, item, view));
        selectView.setOnClickListener(view -> handleSelectClick(item, cardView, this, view));
    }
}
