/*
 * Grid cell holder. bind loads the thumbnail with Glide, shows the remaining days in the info
 * text, mirrors the item's selected flag on the check icon and an overlay mask, and wires the
 * click handlers. Tapping the cell reports onItemClick, while tapping the check icon toggles
 * selection on both the view and the item and then reports onSelectionChanged. The listener may be
 * null, in which case taps only update state.
 */
package app.main.common.media.list.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import cleaner.sdk.model.MediaItem;

import app.ui.splash.progress.StringDecryptor;
import app.core.common.support.util.DensityUtils;
import app.core.common.support.util.TimeFormatter;

import java.util.Arrays;

import trade.cleanup.matrices.videocleaning.R;

public final class CheckableViewHolder extends BaseViewHolder2 {
    public final ItemListener listener;

    public CheckableViewHolder(View itemView, ItemListener listener2) {
        super(itemView);
        this.listener = listener2;
    }

    public static final void handleSelectClick(MediaItem item, View selectedMask, CheckableViewHolder holder, View clicked) {
        // The view's selected state is flipped first and the item copies it, so the item follows
        // what is on screen.
        clicked.setSelected(!clicked.isSelected());
        item.setSelected(clicked.isSelected());
        // The mask is shown only when the item is selected; the selected size is left untouched
        // here, unlike in the list holder.
        if (item.isSelected()) {
            selectedMask.setVisibility(View.VISIBLE);
        } else {
            selectedMask.setVisibility(View.GONE);
        }
        ItemListener itemListener = holder.listener;
        if (itemListener != null) {
            itemListener.onSelectionChanged(item);
        }
    }

    public static final void handleItemClick(CheckableViewHolder holder, MediaItem item, View clicked) {
        ItemListener itemListener = holder.listener;
        if (itemListener != null) {
            itemListener.onItemClick(item);
        }
    }

    @Override
    public void bind(MediaItem item) {
        RelativeLayout itemContainer = (RelativeLayout) this.itemView.findViewById(R.id.grid_item_container);
        RoundedImageView thumbNailView = (RoundedImageView) this.itemView.findViewById(R.id.grid_thumbnail);
        View selectedMask = this.itemView.findViewById(R.id.grid_selected_mask);
        FrameLayout frameLayout = (FrameLayout) this.itemView.findViewById(R.id.grid_frame);
        ImageView select = (ImageView) this.itemView.findViewById(R.id.grid_select);
        TextView mediaType = (TextView) this.itemView.findViewById(R.id.grid_info);
        // A 4dp corner radius is converted to pixels on each bind.
        thumbNailView.setCornerRadius((float) DensityUtils.INSTANCE.dpToPx(this.itemView.getContext(), 4.0f));
        try {
            // A non-empty content URI is preferred, otherwise the file path is loaded. Any
            // Throwable from Glide is swallowed so the rest of bind still runs.
            Glide.with(this.itemView.getContext()).load(TextUtils.isEmpty(item.getUri()) ? item.getPath() : Uri.parse(item.getUri())).placeholder(R.drawable.thumbnail_default).error(R.drawable.thumbnail_fallback).centerCrop().into(thumbNailView);
        } catch (Throwable e) {
        }
        // The remaining-days count, turned into a string, is the single argument to the format
        // resource.
        String text = String.format(this.itemView.getContext().getString(R.string.item_info_format), Arrays.copyOf(new Object[]{String.valueOf(TimeFormatter.remainingDays(item.getTime()))}, 1));
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        mediaType.setText(text);
        // Holders are recycled, so both the selected and the unselected state are applied
        // explicitly on each bind.
        select.setSelected(item.isSelected());
        if (select.isSelected()) {
            selectedMask.setVisibility(View.VISIBLE);
        } else {
            selectedMask.setVisibility(View.GONE);
        }
        // The listeners are replaced on each bind so they capture the current item rather than one
        // from an earlier binding.
        itemContainer.setOnClickListener(view -> handleItemClick(this, item, view));
        select.setOnClickListener(view -> handleSelectClick(item, selectedMask, this, view));
    }
}
