/*
 * Binds one MediaItem into a detail row: a rounded thumbnail loaded with Glide, the name, a
 * date-and-size line and a days-left counter. Each bind restores the row's selected state from the
 * item. Clicks on the container or the check icon go to the static handlers, which update the item
 * and forward it to the optional ItemListener.
 */
package cleaner.app.feature.ui.photos.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import cleaner.sdk.model.MediaItem;

import cleaner.core.common.support.files.FileUtils;
import app.core.common.support.util.DensityUtils;
import app.core.common.support.util.TimeFormatter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import trade.cleanup.matrices.photocleaning.R;

public final class DetailItemHolder extends BaseItemHolder {

    public final ItemListener listener;

    public DetailItemHolder(View view, ItemListener listener) {
        super(view);

        this.listener = listener;
    }

    /**
     * Flips the clicked view's selection and copies it into the item. Selecting stores the item's
     * duration in lastStopTime and deselecting resets it to 0. The container's selected state
     * follows, and the listener, if any, is told afterwards.
     */
    public static final void toggleSelection(MediaItem item, RelativeLayout detail, DetailItemHolder holder, View v) {
        v.setSelected(!v.isSelected());
        item.setSelected(v.isSelected());

        if (item.isSelected()) {
            item.setLastStopTime(item.getDuration());
            detail.setSelected(true);
        } else {
            item.setLastStopTime(0L);
            detail.setSelected(false);
        }

        ItemListener listener = holder.listener;

        if (listener != null) {
            listener.onSelectChanged(item);
        }
    }

    public static final void handleItemClick(DetailItemHolder holder, MediaItem item, View v) {
        ItemListener listener = holder.listener;

        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * Writes the formatted date, a line break, then the size string FileUtils derives from the
     * path; does nothing if either argument is null.
     */
    public final void bindInfo(MediaItem item, TextView info) {
        if (info == null || item == null) return;

        info.setText(TimeFormatter.formatDate(item.getTime()) + "\n" + FileUtils.PathUtils.formatSize(item.getPath()));
    }

    @Override
    public void bind(MediaItem item) {
        RelativeLayout parent  = itemView.findViewById(R.id.detailContainer);
        RoundedImageView images = itemView.findViewById(R.id.imgDetailThumbnail);
        TextView txtTitle  = itemView.findViewById(R.id.txtTitle);
        TextView txtInfo  = itemView.findViewById(R.id.txtInfo);
        TextView txtCounter  = itemView.findViewById(R.id.txtDetailDays);
        ImageView imgCheck  = itemView.findViewById(R.id.imgDetailSelect);

        images.setCornerRadius(DensityUtils.INSTANCE.dpToPx(itemView.getContext(), 4.0F));

        // Any exception thrown while starting the image load is swallowed, so the title, info and
        // selection are still bound.
        try {
            // A non-empty uri string is parsed and loaded as a Uri; otherwise the file path is
            // loaded, with the placeholder shown meanwhile and the error drawable shown on
            // failure.
            Object imageKey = TextUtils.isEmpty(item.getUri()) ? item.getPath() : Uri.parse(item.getUri());

            Glide.with(itemView.getContext())
                    .load(imageKey)
                    .placeholder(R.drawable.imagePlaceholder)
                    .error(R.drawable.errorPlaceholder)
                    .centerCrop()
                    .into(images);
        } catch (Throwable ignored) {
        }

        txtTitle.setText(item.getName());

        bindInfo(item, txtInfo);

        StringCompanionObject defaults = StringCompanionObject.INSTANCE;
        Object[] args = {String.valueOf(TimeFormatter.remainingDays(item.getTime()))};
        // The remaining-days number is turned into a string and passed as the only format argument
        // of daysLeftFormat.
        String content = String.format(itemView.getContext().getString(R.string.daysLeftFormat), Arrays.copyOf(args, 1));

        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        txtCounter.setText(content);
        parent.setSelected(item.isSelected());

        imgCheck.setSelected(item.isSelected());

        // Listeners are replaced on every bind and capture the current item, so a recycled row
        // reports the item it now shows.
        parent.setOnClickListener(v -> {
            handleItemClick(DetailItemHolder.this, item, v);
        });

        imgCheck.setOnClickListener(v -> {
            toggleSelection(item, parent, DetailItemHolder.this, v);
        });
    }
}
