/*
 * Binds one MediaItem into a grid cell: a rounded Glide thumbnail, a days-left label and a select
 * icon whose state controls whether a selection overlay is visible. Tapping the cell forwards the
 * item to the optional ItemListener. Tapping the icon toggles selection on both the icon and the
 * item, then notifies the listener.
 */
package cleaner.app.feature.ui.photos.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import cleaner.sdk.model.MediaItem;

import app.core.common.support.util.DensityUtils;
import app.core.common.support.util.TimeFormatter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import trade.cleanup.matrices.photocleaning.R;

public final class GridItemHolder extends BaseItemHolder {

    public final ItemListener listener;

    public GridItemHolder(View view, ItemListener listener) {
        super(view);

        this.listener = listener;
    }

    /**
     * Unlike the detail row, only the selected flag changes here and lastStopTime is left as it
     * is. The overlay is VISIBLE when selected and GONE otherwise, so it takes no layout space.
     */
    public static final void toggleSelection(MediaItem item, View check, GridItemHolder holder, View v) {
        v.setSelected(!v.isSelected());
        item.setSelected(v.isSelected());

        if (item.isSelected()) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }

        ItemListener listener = holder.listener;

        if (listener != null) {
            listener.onSelectChanged(item);
        }
    }

    public static final void handleItemClick(GridItemHolder holder, MediaItem item, View v) {
        ItemListener listener = holder.listener;

        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void bind(MediaItem item) {
        RelativeLayout container = itemView.findViewById(R.id.itemContainer);
        RoundedImageView img = itemView.findViewById(R.id.imgThumbnail);
        View check = itemView.findViewById(R.id.viewSelected);
        FrameLayout daysRing = itemView.findViewById(R.id.frameSelect);
        ImageView daysIcon = itemView.findViewById(R.id.imgSelect);
        TextView daysText = itemView.findViewById(R.id.txtDays);

        // 4 dp is converted to pixels for the current display density.
        img.setCornerRadius(DensityUtils.INSTANCE.dpToPx(itemView.getContext(), 4.0F));

        // Exceptions thrown while starting the load are ignored, so the rest of the cell still
        // binds.
        try {
            // A non-empty uri string is loaded as a parsed Uri; otherwise the file path is used.
            Object imageKey = TextUtils.isEmpty(item.getUri()) ? item.getPath() : Uri.parse(item.getUri());

            Glide.with(itemView.getContext())
                    .load(imageKey)
                    .placeholder(R.drawable.imagePlaceholder)
                    .error(R.drawable.errorPlaceholder)
                    .centerCrop()
                    .into(img);
        } catch (Throwable ignored) {
        }

        StringCompanionObject defaults = StringCompanionObject.INSTANCE;
        Object[] args = {String.valueOf(TimeFormatter.remainingDays(item.getTime()))};
        String content = String.format(itemView.getContext().getString(R.string.daysLeftFormat), Arrays.copyOf(args, 1));

        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        daysText.setText(content);

        // State is reset from the item on every bind because cells are recycled and would
        // otherwise keep the previous item's overlay.
        daysIcon.setSelected(item.isSelected());

        if (daysIcon.isSelected()) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }

        container.setOnClickListener(v -> {
            handleItemClick(GridItemHolder.this, item, v);
        });

        // The listener captures this bind's item, and the next bind replaces it.
        daysIcon.setOnClickListener(v -> {
            toggleSelection(item, check, GridItemHolder.this, v);
        });
    }
}
