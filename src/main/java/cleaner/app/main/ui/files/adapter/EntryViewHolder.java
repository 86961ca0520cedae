/*
 * Fills one file row from a MediaItem and wires its clicks. bind looks up the row's views by id on
 * every call and takes the text after the last separator in the path for both the type and the
 * shown name. It picks an icon for the type, formats date and size, and shows the selection state.
 * Row and checkbox clicks call the listener kept from construction.
 */
package cleaner.app.main.ui.files.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cleaner.sdk.model.MediaItem;

import app.cleaner.core.ui.util.EntryListHelper;
import app.core.common.support.util.SizeFormatter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;

import trade.cleanup.matrices.documentcleaning.R;

public final class EntryViewHolder extends BaseViewHolder2 {
    public final Listener2 listener;

    public EntryViewHolder(View view, Listener2 listener) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void bind(MediaItem item) {
        ConstraintLayout rowLayout;
        ImageView iconImageView;
        TextView nameTextView;
        TextView dateTextView;
        TextView pathTextView;
        CheckBox checkBox;
        TextView metaTextView;


        // Views are looked up on every bind; nothing is cached in the holder.
        rowLayout = itemView.findViewById(R.id.tneë);
        iconImageView = itemView.findViewById(R.id.mkkkts);
        nameTextView = itemView.findViewById(R.id.hbantk);
        dateTextView = itemView.findViewById(R.id.bbaëhser);
        pathTextView = itemView.findViewById(R.id.lannovel);
        checkBox = itemView.findViewById(R.id.ëteëses);
        metaTextView = itemView.findViewById(R.id.nnban);


        String fileType = "";
        String nameOfFile = "";

        String path = item.getPath();
        int lastIndexOf;
        if (path != null) {
            // Searches backward from the last character and returns -1 when there is no match.
            // substring(-1 + 1) then yields the whole path.
            lastIndexOf = StringsKt.lastIndexOf(path, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), path.length() - 1, false);
        } else {
            // With a null path this value is unused, and fileType stays empty.
            lastIndexOf = 0;
        }

        path = item.getPath();
        if (path != null) {
            fileType = path.substring(lastIndexOf + 1);
            StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            );

            if (fileType == null) {
                fileType = "";
            }
        }

        // drawableFor receives an empty string when the path is null.
        iconImageView.setImageResource(EntryListHelper.INSTANCE.drawableFor(fileType));

        path = item.getPath();
        if (path != null) {
            lastIndexOf = StringsKt.lastIndexOf(path, StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ), path.length() - 1, false);
        } else {
            lastIndexOf = 0;
        }

        path = item.getPath();
        if (path != null) {
            // Same computation as for fileType; e.g. with no separator found, the whole path is
            // shown as the name.
            nameOfFile = path.substring(lastIndexOf + 1);
            StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            );


            if (nameOfFile == null) {
                nameOfFile = "";
            }
        }

        nameTextView.setText(nameOfFile);

        // A new formatter is built on each bind with the default locale.
        dateTextView.setText(new SimpleDateFormat(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        )).format(item.getTime()));
        pathTextView.setText(item.getPath());

        String fileSize = SizeFormatter.formatFileSize(item.getSize());
        metaTextView.setText(fileSize);

        // Selection is shown through the view's selected state, which the click handler below
        // toggles.
        checkBox.setSelected(item.isSelected());

        // Listeners are replaced on each bind and capture this item, so a recycled row reports the
        // item it now shows.
        rowLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });

        checkBox.setOnClickListener(view -> {
            // Toggles first, then copies the new state into the item. selectedSize follows: a
            // 2048-byte item becomes 2048 when selected and 0 when cleared.
            view.setSelected(!view.isSelected());

            item.setSelected(view.isSelected());
            if (item.isSelected()) {
                item.setSelectedSize(item.getSize());
            } else {
                item.setSelectedSize(0L);
            }


            // Called after the item is updated, so the listener sees the new state.
            if (listener != null) {
                listener.onItemSelected(item);
            }
        });
    }
}
