/*
 * Shows MediaItem rows with checkboxes in a RecyclerView and tracks which rows are checked.
 * Selection lives in selectedPositions, keyed by adapter position rather than by item, and
 * getSelectedItems and getSelectedTotalSize read it back. Checkbox changes and selectAll update
 * that map and then report through onSelectionChanged (whether anything is selected) and, for
 * checkbox changes, onAllSelectedChanged (whether every row is). Each bind fills in the name,
 * formatted size, path and a date badge. It also picks a thumbnail, either a MimeTypeMatcher icon
 * chosen from the path's suffix or the file itself loaded by Glide.
 */
package cleaner.app.main.files.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ui.splash.progress.StringDecryptor;
import app.core.base.feature.util.MimeTypeMatcher;
import app.core.base.feature.util.ByteSizeFormatter;
import cleaner.app.core.ui.databinding.CheckableItemBinding;
import cleaner.app.main.files.base.BaseBindingAdapter;
import cleaner.app.main.files.base.BindingViewHolder;

import cleaner.sdk.model.MediaItem;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import trade.cleanup.matrices.qqcleaning.R;

public final class SelectableListAdapter extends BaseBindingAdapter<MediaItem, BindingViewHolder<ViewBinding>> {
    // When true, the checkboxes are hidden
    public boolean selectionMode;
    /**
     * Used only by dpToPx, for the screen density when sizing thumbnail corners.
     */
    public Context context7;
    public Function1<? super Boolean, Unit> onSelectionChanged;
    public Function1<? super Boolean, Unit> onAllSelectedChanged;
    /**
     * Maps a position to itself; isSelected only checks that a key is present, so the stored value
     * is never read.
     */
    public final SparseArray<Integer> selectedPositions;

    public SelectableListAdapter(Context context,
            Function1<? super Boolean, Unit> onSelectionChanged,
            Function1<? super Boolean, Unit> onAllSelectedChanged) {
        super(context);
        this.context7 = context;
        this.onSelectionChanged = onSelectionChanged;
        this.onAllSelectedChanged = onAllSelectedChanged;
        selectedPositions = new SparseArray<>();
    }

    public final void clearSelection() {
        selectedPositions.clear();
    }

    /**
     * Keys come out in ascending order, so items are returned in list order. A position at or past
     * the current list size is skipped, so entries left over after the list shrinks do not throw.
     */
    public final ArrayList<MediaItem> getSelectedItems() {
        ArrayList<MediaItem> selectedItems = new ArrayList<>();
        Iterator<Integer> iterator = SparseArrayKt.keyIterator(selectedPositions);
        while (iterator.hasNext()) {
            int id = iterator.next();
            if (getItems().size() > id) {
                MediaItem item = getItems().get(id);
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Clearing first means a true argument rebuilds keys 0 to size-1 exactly; with 3 items the
     * keys become 0, 1 and 2. The callback and the full redraw then bring every checkbox in line
     * with the new state; onAllSelectedChanged is not called here.
     */
    public final void selectAll(boolean selectAll) {
        selectedPositions.clear();
        if (selectAll) {
            int size = getItems().size();
            for (int i = 0; i < size; i++) {
                selectedPositions.put(i, i);
            }
        } else {
            selectedPositions.clear();
        }
        if (isNoneSelected()) {
            onSelectionChanged.invoke(Boolean.FALSE);
        } else {
            onSelectionChanged.invoke(Boolean.TRUE);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the new checked state of the position. Neither callback fires and no row is redrawn,
     * so the caller must do both.
     */
    public final boolean toggleSelection(int position) {
        if (isSelected(position)) {
            selectedPositions.remove(position);
            return false;
        } else {
            selectedPositions.put(position, position);
            return true;
        }
    }

    public final void removeSelection(int position) {
        selectedPositions.remove(position);
    }

    public final boolean isSelected(int pos) {
        return selectedPositions.get(pos) != null;
    }

    /**
     * Compares counts only. With an empty list and no selection, 0 equals 0 and this returns true.
     */
    public final boolean isAllSelected() {
        return selectedPositions.size() == getItems().size();
    }

    /**
     * A selected position with no item behind it, for example after the list shrank, adds 0
     * because getItem returns null.
     */
    public final long getSelectedTotalSize() {
        long totalSize = 0L;
        Iterator<Integer> iterator = SparseArrayKt.keyIterator(selectedPositions);
        while (iterator.hasNext()) {
            MediaItem item = getItem(iterator.next());
            totalSize += item == null ? 0L : item.getSize();
        }
        return totalSize;
    }

    /**
     * An empty list returns false even though nothing is selected, so selectAll on an empty list
     * reports TRUE.
     */
    public final boolean isNoneSelected() {
        return selectedPositions.size() == 0 && !getItems().isEmpty();
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(CheckableItemBinding.inflate(getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindItem(BindingViewHolder<ViewBinding> holder, int position) {
        CheckableItemBinding viewBinding = (CheckableItemBinding) holder.getBinding();
        // A recycled holder still carries the listener of its previous position
        viewBinding.checkBox.setOnCheckedChangeListener(null);
        // Only the checked state is refreshed when boxes are shown; while hidden, a box keeps
        // whatever state it last had.
        if (selectionMode) {
            viewBinding.checkBox.setVisibility(View.GONE);
        } else {
            viewBinding.checkBox.setVisibility(View.VISIBLE);
            viewBinding.checkBox.setChecked(isSelected(position));
        }
        // The lambda captures the position current at bind time. Once the map is updated, the
        // selection is reported as none, all, or some; onAllSelectedChanged receives false
        // whenever nothing is selected.
        viewBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedPositions.put(position, position);
            } else {
                selectedPositions.remove(position);
            }
            if (isNoneSelected()) {
                onSelectionChanged.invoke(Boolean.FALSE);
                onAllSelectedChanged.invoke(Boolean.FALSE);
            } else {
                if (isAllSelected()) {
                    onAllSelectedChanged.invoke(Boolean.TRUE);
                } else {
                    onAllSelectedChanged.invoke(Boolean.FALSE);
                }
                onSelectionChanged.invoke(Boolean.TRUE);
            }
        });
        // Each field re-reads the item by position; a missing item leaves the label, size and path
        // text null.
        MediaItem item = getItem(position);
        viewBinding.label.setText(item == null ? null : item.getName());
        item = getItem(position);
        viewBinding.detail.setText(item == null ? null : ByteSizeFormatter.INSTANCE.formatSize(item.getSize()));
        item = getItem(position);
        viewBinding.description.setText(item == null ? null : item.getPath());

        CharSequence badge;
        item = getItem(position);
        // A missing item or a time of 0 or less shows the no_date string instead of a date.
        if ((item == null ? 0L : item.getTime()) <= 0L) {
            badge = getContext().getString(R.string.no_date);
        } else {
            Calendar calendar = Calendar.getInstance();
            MediaItem current = getItem(position);
            calendar.setTime(new Date(current != null ? current.getTime() : 0L));
            StringBuilder builder = new StringBuilder();
            builder.append(calendar.get(Calendar.YEAR));
            builder.append(getContext().getString(R.string.year_suffix));
            // Calendar.MONTH counts from 0, so adding 1 shows the first month as 1.
            builder.append(calendar.get(Calendar.MONTH) + 1);
            builder.append(getContext().getString(R.string.month_suffix));
            builder.append(calendar.get(Calendar.DAY_OF_MONTH));
            builder.append(getContext().getString(R.string.day_suffix));
            badge = builder;
        }
        viewBinding.info.setText(badge);

        item = getItem(position);
        String path;
        int index;
        if (item != null && (path = item.getPath()) != null) {
            // Searches backward from the last character for the last occurrence of the decrypted
            // marker, case-sensitive; no match gives -1.
            index = StringsKt.lastIndexOf(path, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringsKt.getLastIndex(path), false);
        } else {
            index = 0;
        }
        String format = "";
        // Only an index above 0 yields a suffix. The substring starts at the match and so keeps
        // the marker itself. A match at 0, no match, or no item leaves format empty.
        if (index > 0) {
            MediaItem current = getItem(position);
            format = current != null ? current.getPath() : null;
            if (format != null) {
                format = format.substring(index);
            }
        }
        // A positive result is a drawable that Glide loads as the thumbnail. Otherwise Glide loads
        // the item's own path, and a result of -2 also shows imageRight.
        int defaultIcon = MimeTypeMatcher.INSTANCE.getIconResource(format != null ? format : "");
        // Reset on every bind because recycled holders may still show the overlay from an earlier
        // row.
        viewBinding.imageRight.setVisibility(View.GONE);
        if (defaultIcon > 0) {
            Glide.with(getContext()).load(defaultIcon)
                    .transform(new CenterCrop(), new RoundedCorners(dpToPx(context7, 8f))).into(viewBinding.imageLeft);
        } else {
            if (defaultIcon == -2) {
                viewBinding.imageRight.setVisibility(View.VISIBLE);
            }

            MediaItem current = getItem(position);
            Glide.with(getContext())
                    .load(current != null ? current.getPath() : null)
                    .transform(new CenterCrop(), new RoundedCorners(dpToPx(context7, 8f))).into(viewBinding.imageLeft);
        }
        // The listener is read at click time, so one set after binding still receives clicks.
        viewBinding.getRoot().setOnClickListener(view -> {
            OnItemClickListener2 listener = getOnItemClickListener();
            if (listener != null) {
                listener.onItemClick(holder, position);
            }
        });
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 8dp at density 1.3125 is 10.5,
     * plus 0.5 gives 11.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
