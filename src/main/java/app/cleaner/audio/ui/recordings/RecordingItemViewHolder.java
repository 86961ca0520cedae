/*
 * Fills one recording row from a MediaItem and turns taps on the row and its checkbox into
 * listener calls. bind looks up the row's views and derives the icon and the title from the text
 * after the first match of a separator string in the path. It then formats the date, path and
 * size, and attaches click handlers that capture the current item. A checkbox tap flips the view's
 * selected state, copies that state and the selected size into the item, and then reports the item
 * through the listener.
 */
package app.cleaner.audio.ui.recordings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cleaner.sdk.model.MediaItem;

import app.core.common.support.util.SizeFormatter;
import app.cleaner.core.audio.util.AudioItemUtils;
import app.ui.splash.progress.StringDecryptor;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;

import trade.cleanup.matrices.audiocleaning.R;

public final class RecordingItemViewHolder extends RecordingViewHolder {
    public final Listener2 listener;


    public RecordingItemViewHolder(View itemView, Listener2 listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(MediaItem item) {
        super.bind(item);

        ConstraintLayout layout = itemView.findViewById(R.id.tneë);
        ImageView imageView = itemView.findViewById(R.id.mkkkts);
        TextView titleTextView = itemView.findViewById(R.id.ëmëah);
        TextView dateTextView = itemView.findViewById(R.id.lannovel);
        TextView pathTextView = itemView.findViewById(R.id.ëa);
        CheckBox selectCheckBox = itemView.findViewById(R.id.hënëmes);
        TextView sizeTextView = itemView.findViewById(R.id.hbantk);

        // Icon is chosen from the part of the path after the separator
        String path = item.getPath();
        // If the separator is absent, indexOf returns -1, so substring(0) keeps the whole path; a
        // null path gives an empty extension.
        int index = path == null ? 0 : StringsKt.indexOf(path, StringDecryptor.decrypt(new byte[0],  new byte[0]), 0, false);
        String extension;
        if (path == null) {
            extension = "";
        } else {
            extension = path.substring(index + 1);
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        imageView.setImageResource(AudioItemUtils.INSTANCE.getIconRes(extension));

        // The title is derived the same way, from the text after the first separator match in the
        // path.
        String path2 = item.getPath();
        int index1 = path2 == null ? 0 : StringsKt.indexOf(path2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, false);
        String title;
        if (path2 == null) {
            title = "";
        } else {
            title = path2.substring(index1 + 1);
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        titleTextView.setText(title);
        String formatted = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(item.getDate());
        // Set formatted date to the TextView
        dateTextView.setText(formatted);
        pathTextView.setText(item.getPath());
        sizeTextView.setText(SizeFormatter.formatFileSize(item.getSize()));
        selectCheckBox.setSelected(item.isSelected());

        // Handlers are set again on every bind so that a recycled holder reports its current item,
        // not one from an earlier position.
        layout.setOnClickListener(v -> onRowClick(RecordingItemViewHolder.this, item, v));
        selectCheckBox.setOnClickListener(v -> onCheckClick(item, RecordingItemViewHolder.this, v));
    }

    public static void onRowClick(RecordingItemViewHolder holder, MediaItem item, View v) {
        Listener2 listener = holder.listener;
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * Example: with size 2048, a tap on an unselected box marks the item selected with a selected
     * size of 2048, and a second tap sets it back to 0. The view state is toggled first, so the
     * item always mirrors the view.
     */
    public static void onCheckClick(MediaItem item, RecordingItemViewHolder holder, View v) {
        v.setSelected(!v.isSelected());
        item.setSelected(v.isSelected());
        if (item.isSelected()) {
            item.setSelectedSize(item.getSize());
        } else {
            item.setSelectedSize(0L);
        }
        Listener2 listener = holder.listener;
        if (listener != null) {
            listener.onSelectionChanged(item);
        }
    }
}
