/*
 * Shows MediaItem entries in a RecyclerView with a checkbox, name, formatted size, path, date and
 * an icon read from the package archive at the item's path, and tracks which rows are checked.
 * Selection lives in selectedPositions, keyed by adapter position. Checkbox changes go through
 * handleCheckChanged and bulk changes through selectAll, and both report to callbacks whether
 * anything, or everything, is selected. getSelectedItems and getSelectedTotalSize read the same
 * positions back against whatever item list is current.
 */
package app.cleanup.core.ui.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import cleaner.sdk.model.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.cleaner.main.common.binding.ListItemBinding;
import app.cleaner.main.common.format.SizeFormatter;
import app.cleaner.main.common.packages.PackageArchives;
import app.cleanup.core.ui.base.BaseAdapter;
import app.cleanup.core.ui.base.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import trade.cleanup.matrices.packagecleaning.R;

public final class SelectableAdapter extends BaseAdapter<MediaItem, BindingViewHolder<ViewBinding>> {
    public Context appContext;
    /**
     * Each selected position is stored as both key and value, but only the presence of a key is
     * ever tested.
     */
    public final SparseArray<Integer> selectedPositions;
    /**
     * Receives false when isNoneSelected holds and true otherwise, after each checkbox change and
     * each selectAll call.
     */
    public Function1<? super Boolean, Unit> onSelectionChanged;
    /**
     * Only handleCheckChanged calls this, never selectAll. It receives true only when
     * isAllSelected holds and the selection is not reported as empty.
     */
    public Function1<? super Boolean, Unit> onAllSelectedChanged;
    /**
     * Read only during binding, so a change shows only on rows that are bound again afterwards.
     */
    public boolean hideCheckboxes;

    public SelectableAdapter(Context appContext, Function1<? super Boolean, Unit> onSelectionChanged,
                             Function1<? super Boolean, Unit> onAllSelectedChanged) {
        // The base constructor creates the empty item list and the inflater that
        // createItemViewHolder uses.
        super(appContext);
        this.appContext = appContext;
        this.onSelectionChanged = onSelectionChanged;
        this.onAllSelectedChanged = onAllSelectedChanged;
        this.selectedPositions = new SparseArray<>();
    }

    /**
     * Forwards a row click to the listener set on the base adapter, with the position captured
     * when the row was bound. While no listener is set the click is dropped, and the view argument
     * is not used.
     */
    public static final void handleItemClick(SelectableAdapter adapter, BindingViewHolder holder, int position, View view) {
        BaseAdapter.OnItemClickListener2 listener = adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(holder, position);
        }
    }

    /**
     * Adds or removes the position, then works out both callback values again from the whole
     * selection rather than from the single change.
     */
    public static final void handleCheckChanged(SelectableAdapter adapter, int position, CompoundButton checkbox, boolean isChecked) {
        if (isChecked) {
            adapter.selectedPositions.put(position, position);

        } else {

            adapter.selectedPositions.remove(position);

        }

        // isNoneSelected is false when the item list is empty, so that case goes to the else
        // branch.
        if (adapter.isNoneSelected()) {

            adapter.onSelectionChanged.invoke(false);
            adapter.onAllSelectedChanged.invoke(false);

        } else {

            // With 3 items and positions 0 and 2 checked, the selection size is 2 rather than 3,
            // so all-selected is reported false and any-selected true.
            if (adapter.isAllSelected()) {
                adapter.onAllSelectedChanged.invoke(true);
            } else {
                adapter.onAllSelectedChanged.invoke(false);
            }
            adapter.onSelectionChanged.invoke(true);

        }
    }

    @Override
    public void bindItemViewHolder(BindingViewHolder<ViewBinding> holder, int position) {
        // The cast holds because createItemViewHolder builds every holder around a
        // ListItemBinding.
        ListItemBinding listItemBinding = (ListItemBinding) holder.getBinding();
        if (hideCheckboxes) {
            listItemBinding.checkBox.setVisibility(View.GONE);
        } else {
            listItemBinding.checkBox.setVisibility(View.VISIBLE);
            // Detach the listener of a recycled view so restoring the state does not fire it.
            listItemBinding.checkBox.setOnCheckedChangeListener(null);
            // Set the checked state of the checkbox based on the selection state of this item.
            listItemBinding.checkBox.setChecked(selectedPositions.get(
                    position) != null);
        }

        // Set the click listener for the checkbox.
        listItemBinding.checkBox.setOnCheckedChangeListener((compoundButton, boolean1) -> {
            // Update the selection state of this item when the checkbox is checked or unchecked.
            handleCheckChanged(this, position, compoundButton, boolean1);
        });

        // Set the title of this item.
        listItemBinding.title.setText(getItem(position) == null ? null :
                getItem(position).getName());

        // Set the size of this item.
        listItemBinding.size.setText(getItem(position) == null ? null :
                SizeFormatter.INSTANCE.formatSize(getItem(position).getSize()));

        // Set the package name of this item.
        listItemBinding.subtitle.setText(getItem(position) == null ? null :
                getItem(position).getPath());

        // Set the date of this item.
        TextView storageText = listItemBinding.date;
        // A missing item, or a time of zero or below, shows the no-date text instead of a date.
        if ((getItem(position) == null ? 0 : getItem(position).getTime()) <= 0) {
            storageText.setText(getContext().getString(R.string.no_date));
        } else {
            Calendar c = Calendar.getInstance();
            // The time is taken as milliseconds since the epoch, as java.util.Date expects, and
            // split into fields in the default time zone.
            c.setTime(new Date(getItem(position) != null ? getItem(position).getTime() : 0L));
            // Calendar months count from 0, so 1 is added: month index 2 is shown as 3, followed
            // by its suffix string.
            storageText.setText(c.get(Calendar.YEAR) + getContext().getString(R.string.year_suffix) +
                    (c.get(Calendar.MONTH) + 1) + getContext().getString(R.string.month_suffix) +
                    c.get(Calendar.DAY_OF_MONTH) + getContext().getString(R.string.day_suffix));
        }

        // Load the app icon of this item.
        PackageInfo packageInfo;
        PackageManager pm = appContext.getPackageManager();

        // Package info is looked up for the archive at the item's path. When none comes back, an
        // empty string goes to Glide in place of an icon Drawable.
        packageInfo = PackageArchives.getArchiveInfo(pm, getItem(position) == null ? null :
                getItem(position).getPath());

        Object appIcon = packageInfo == null ? "" :
                packageInfo.applicationInfo.loadIcon(appContext.getPackageManager());
        // The placeholder shows while loading, and the image is center-cropped with its corners
        // rounded by 8dp converted to pixels through dpToPx.
        Glide.with(getContext()).load(appIcon).placeholder(R.drawable.icon_placeholder)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(),
                        new RoundedCorners(dpToPx(appContext, 8F)))).into(listItemBinding.icon);
        // Replaces any click listener left on a recycled row, so clicks report this holder and
        // position.
        listItemBinding.getRoot().setOnClickListener(view -> {
            // Call the onItemClickListener if it is not null.
            handleItemClick(this, holder, position, view);
        });
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup viewGroup, int i) {
        // The parent and view type are ignored, and every row is inflated from the adapter's
        // inflater alone.
        return new BindingViewHolder<>(ListItemBinding.inflate(this.getInflater()));
    }

    public final boolean isPositionSelected(int index) {
        return this.selectedPositions.get(index) != null;
    }

    /**
     * Results come out in ascending position order because SparseArray keeps its keys sorted.
     * Positions at or past the current list size are skipped, so a list that has shrunk does not
     * throw.
     */
    public final ArrayList<MediaItem> getSelectedItems() {
        ArrayList<MediaItem> selectedItems = new ArrayList<MediaItem>();
        for (Iterator<Integer> it = SparseArrayKt.keyIterator(this.selectedPositions); it.hasNext(); ) {
            int selectedIndex = it.next();
            if (this.getItems().size() > selectedIndex) {
                selectedItems.add(this.getItems().get(selectedIndex));
            }
        }
        return selectedItems;
    }

    /**
     * Clears the selection first, then for true fills positions 0 to size minus 1.
     * notifyDataSetChanged rebinds every row so each checkbox shows the new state.
     */
    public final void selectAll(boolean select) {
        this.selectedPositions.clear();
        if (select) {
            int listSize = this.getItems().size();
            for (int i2 = 0; i2 < listSize; i2++) {
                this.selectedPositions.put(i2, i2);
            }
        } else {
            this.selectedPositions.clear();
        }

        if (isNoneSelected()) {
            this.onSelectionChanged.invoke(false);
        } else {
            this.onSelectionChanged.invoke(true);
        }
        notifyDataSetChanged();
    }

    public final boolean isNoneSelected() {
        // True only when nothing is selected and the list has items. With an empty list it returns
        // false even though nothing is selected.
        return this.selectedPositions.size() == 0 && !this.getItems().isEmpty();
    }

    public final int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 8dp at density 1.33 gives
        // 10.64, plus 0.5 is 11.14, which truncates to 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public final boolean isAllSelected() {
        // Compares counts only, so an empty list with no selection counts as all selected.
        return this.selectedPositions.size() == this.getItems().size();
    }

    /**
     * getItem returns null for a position outside the list, and such a position adds 0 to the sum.
     */
    public final long getSelectedTotalSize() {
        long sum = 0L;
        for (Iterator<Integer> it = SparseArrayKt.keyIterator(this.selectedPositions); it.hasNext(); ) {
            int position = it.next();
            sum = sum + (getItem(position) == null ? 0L : getItem(position).getSize());
        }
        return sum;
    }

}
