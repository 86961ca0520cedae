/*
 * Row delegate for a list of MediaItem entries with checkboxes, where items is the caller's
 * selection list and is changed in place. Binding picks an icon and play marker by type, fills in
 * name, date, path and size, and checks the box when a selected item has the same name. Checkbox
 * clicks add or remove the row's item, then report the recomputed total through onSizeAdded or
 * onSizeRemoved. Row clicks report the item and its checkbox state through onItemSelected.
 */
package talroto.tuebr.uebuebhtuebs.uebteuebses.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import cleaner.sdk.model.MediaItem;

import app.ui.splash.progress.StringDecryptor;
import app.core.common.ui.util.FormatUtils;
import app.core.common.ui.adapter.ItemViewHolder;
import app.core.common.ui.adapter.LayoutDelegate;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import trade.cleanup.matrices.downloadcleaning.R;

public abstract class ItemAdapter extends LayoutDelegate<MediaItem> {

    /**
     * Selects icon handling in onBindViewHolder; values 0 to 4 are handled, and any other value
     * leaves the icon and play marker as they were.
     */
    public final int type;
    /**
     * The same list object the caller passed, so additions and removals here are visible to it.
     */
    public final ArrayList<MediaItem> items;

    /**
     * Last sum computed by formatTotalSize, rebuilt from zero on each call.
     */
    public long totalSize = 0;

    public ItemAdapter(ArrayList<MediaItem> items, int type) {
        super(R.layout.eb);
        this.items = items;
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public final ArrayList<MediaItem> getItems() {
        return items;
    }

    @Override
    public void onViewHolderReady(ItemViewHolder<MediaItem> holder) {
        super.onViewHolderReady(holder);
        holder.requireView(R.id.ëëhtës).setOnClickListener(v -> {

            MediaItem item = (MediaItem) holder.getData();

            if (item == null) return;

            // The checkbox state read here is the one the click has just produced, so unchecked
            // means the item leaves the selection; the total is recomputed after the list changes.
            if (!((CheckBox) holder.requireView(R.id.ëëhtës)).isChecked()) {
                getItems().remove(item);
                onSizeRemoved(formatTotalSize());
                ((CheckBox) holder.requireView(R.id.ëëhtës)).setChecked(false);
            } else {
                getItems().add(item);
                onSizeAdded(formatTotalSize());
                ((CheckBox) holder.requireView(R.id.ëëhtës)).setChecked(true);
            }

        });
        holder.itemView.setOnClickListener(v -> {

            MediaItem item = (MediaItem) holder.getData();

            if (item == null) return;

            // A row click does not toggle the checkbox; it only passes the current state on.
            onItemSelected(item, ((CheckBox) holder.requireView(R.id.ëëhtës)).isChecked());
        });
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<MediaItem> holder, MediaItem item) {

        ImageView icon = (ImageView) holder.requireView(R.id.eb);

        TextView name = (TextView) holder.requireView(R.id.hrrskk);
        TextView date = (TextView) holder.requireView(R.id.bbaëhser);
        TextView path = (TextView) holder.requireView(R.id.ktëah);

        TextView size = (TextView) holder.requireView(R.id.bbërrrakh);

        CheckBox selected = (CheckBox) holder.requireView(R.id.ëëhtës);

        View play = holder.requireView(R.id.hasnkkëe);

        // Types 0 and 1 load a thumbnail from the item's path, and type 1 also shows the play
        // marker; types 2 and 4 use fixed icons; type 3 chooses an icon by extension.
        if (getType() == 0) {
            play.setVisibility(View.GONE);
            Glide.with(holder.getContext()).load(item.getPath()).into(icon);
        } else if (getType() == 1) {
            play.setVisibility(View.VISIBLE);
            Glide.with(holder.getContext()).load(item.getPath()).into(icon);
        } else if (getType() == 2) {
            play.setVisibility(View.GONE);
            icon.setImageResource(R.mipmap.ëëhtës);
        } else if (getType() == 3) {
            play.setVisibility(View.GONE);
            String fileName = item.getName();
            if (fileName != null) {
                // The text after the separator selects the file icon
                String extension = fileName.substring(StringsKt.indexOf(fileName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, false) + 1, fileName.length());
                // The extension starts after the first separator: one at index 4 gives a substring
                // from index 5. A missing separator makes indexOf return -1, so the whole name is
                // compared. An extension matching no branch sets no image.
                if (Intrinsics.areEqual(extension, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        || Intrinsics.areEqual(extension, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    icon.setImageResource(R.mipmap.bakkëkmë);
                } else if (Intrinsics.areEqual(extension, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    icon.setImageResource(R.mipmap.rekekb);
                } else if (Intrinsics.areEqual(extension, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    icon.setImageResource(R.mipmap.hënëmes);
                } else if (Intrinsics.areEqual(extension, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    icon.setImageResource(R.mipmap.tër);
                } else if (Intrinsics.areEqual(extension, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    icon.setImageResource(R.mipmap.eb);
                } else if (Intrinsics.areEqual(extension, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    icon.setImageResource(R.mipmap.ëteëses);
                }
            }
        } else if (getType() == 4) {
            play.setVisibility(View.GONE);
            icon.setImageResource(R.mipmap.eënbk);
        }

        name.setText(item.getName());
        date.setText(new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(item.getTime()));
        path.setText(item.getPath());

        MediaItem selectedItem = null;
        // Selection is matched by name, not by object, so a row shows as checked when any selected
        // item shares its name; the scan stops at the first match.
        for (MediaItem candidate : getItems()) {
            if (Intrinsics.areEqual(candidate.getName(), item.getName())) {
                selectedItem = candidate;
                break;
            }
        }

        selected.setChecked(selectedItem != null);

        size.setText(FormatUtils.formatSize(item.getSize()));

    }

    public final String formatTotalSize() {
        // Resetting first keeps repeated calls from adding up: two named items of sizes 1000 and
        // 2500 give 3500, which is then formatted. Items with a null name are skipped.
        totalSize = 0;
        for (MediaItem item : getItems()) {
            if (item.getName() != null) {
                totalSize = totalSize + item.getSize();
            }
        }
        return FormatUtils.formatSize(totalSize);
    }

    /**
     * Receives the formatted total after an item leaves the selection; onSizeAdded is the
     * counterpart for additions.
     */
    public abstract void onSizeRemoved(String totalSize);

    public abstract void onSizeAdded(String totalSize);

    public abstract void onItemSelected(MediaItem item, boolean selected);

}
