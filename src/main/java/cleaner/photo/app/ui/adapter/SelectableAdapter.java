/*
 * Shows MediaItem entries as square thumbnails, each with a checkbox and a size label, and records
 * which positions are checked in selectedPositions. A checkbox tap toggles its position and then
 * reports two states through the callbacks: whether anything is selected and whether every item is
 * selected. selectAll fills or clears the set and rebinds all rows. getSelectedItems and
 * getSelectedTotalSize read the set back against the current item list. Thumbnail taps are
 * forwarded to the BaseListAdapter listener and do not change the selection.
 */
package cleaner.photo.app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import cleaner.sdk.model.MediaItem;

import talroto.tuebr.uebuebhtuebs.hueb.adapter.BindingViewHolder;

import app.main.module.startup.base.BaseListAdapter;
import cleaner.core.app.ui.databinding.SquareItemBinding;
import app.main.module.startup.util.SizeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectableAdapter extends BaseListAdapter<MediaItem, BindingViewHolder<ViewBinding>> {
    public Context context;
    /**
     * Invoked after a checkbox tap with true when at least one position is selected.
     */
    public Function1<? super Boolean, Unit> onAllSelectedChanged;
    /**
     * Invoked after a checkbox tap with true when every item is selected.
     */
    public Function1<? super Boolean, Unit> onSelectionChanged;
    /**
     * Keys are adapter positions and each value equals its key; a position is selected exactly
     * when it has an entry. Entries are indexes, not items, so they keep pointing at the same
     * index if the list contents change.
     */
    public final SparseArray<Integer> selectedPositions;

    public SelectableAdapter(
            Context context,
            Function1<? super Boolean, Unit> onAllSelectedChanged,
            Function1<? super Boolean, Unit> onSelectionChanged) {
        super(context);
        this.context = context;
        this.onAllSelectedChanged = onAllSelectedChanged;
        this.onSelectionChanged = onSelectionChanged;
        this.selectedPositions = new SparseArray<>();
    }

    // Uses false for skipLast when bit 2 of the mask is set
    public static void selectAllWithDefaults(SelectableAdapter adapter, boolean select, boolean skipLast, int mask, Object marker) {
        // E.g. mask 2 with skipLast true calls selectAll(select, false); with mask 0 the given
        // skipLast is passed through.
        adapter.selectAll(select, (mask & 2) != 0 ? false : skipLast);
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(SquareItemBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void bindItemViewHolder(final BindingViewHolder<ViewBinding> holder, final int position) {
        SquareItemBinding binding = (SquareItemBinding) holder.getBinding();
        binding.checkBox.setVisibility(View.VISIBLE);
        // The checked state is read from selectedPositions on every bind, so recycled holders show
        // the right state after selectAll's notifyDataSetChanged.
        binding.checkBox.setChecked(this.selectedPositions.get(position) != null);
        binding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                onCheckClick(SelectableAdapter.this, position, it);
            }
        });
        binding.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                onItemClick(SelectableAdapter.this, holder, position, it);
            }
        });
        // Glide loads the item's path, center-cropped and then rounded with a 4dp radius converted
        // through dpToPx; a null item loads a null model.
        RequestManager requestManager = Glide.with(
                getContext());
        MediaItem item = getItem(position);
        requestManager.load(item == null ? null : item.getPath())
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(dpToPx(this.context, 4.0f))))
                .into(binding.thumbnail);
        TextView textView = binding.sizeText;
        SizeFormatter sizeFormatter = SizeFormatter.INSTANCE;
        MediaItem item2 = getItem(position);
        // A null item shows the formatted size of 0.
        textView.setText(sizeFormatter.format(item2 == null ? 0L : item2.getSize()));
    }

    public static final void onCheckClick(SelectableAdapter adapter, int position, View view) {
        // Toggles the entry for this position without rebinding, because the CheckBox has already
        // changed its own checked state on the tap.
        if (adapter.selectedPositions.get(position) == null) {
            adapter.selectedPositions.put(position, position);
        } else {
            adapter.selectedPositions.remove(position);
        }
        // E.g. with 3 items and one checked, onAllSelectedChanged gets true and onSelectionChanged
        // gets false; once all three are checked, both get true.
        adapter.onAllSelectedChanged.invoke(Boolean.valueOf(true ^ adapter.isNoneSelected()));
        adapter.onSelectionChanged.invoke(Boolean.valueOf(adapter.isAllSelected()));
    }

    public static final void onItemClick(SelectableAdapter adapter, BindingViewHolder binding, int position, View view) {
        OnItemClickListener2 mListener = adapter.getListener();
        if (mListener != null) {
            mListener.onItemClick(binding, position);
        }
    }


    public final int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 4dp at density 2.75 gives 11.0
        // + 0.5 = 11.5, which truncates to 11.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final void selectAll(boolean select, boolean skipLast) {
        int i;
        if (select) {
            int size = getItems().size();
            // With skipLast, every index except the final one is added; e.g. 4 items select
            // positions 0, 1 and 2. Existing entries are kept, because put only adds or
            // overwrites.
            for (i = 0; i < size; i++) {
                if (skipLast) {
                    if (i < getItems().size() - 1) {
                        this.selectedPositions.put(i, i);
                    }
                } else {
                    this.selectedPositions.put(i, i);
                }
            }
        } else {
            // Deselecting clears every entry, whatever skipLast is.
            this.selectedPositions.clear();
        }
        // Rebinds every row so the checkboxes match the new set.
        notifyDataSetChanged();
    }

    public final boolean isSelected(int position) {
        return this.selectedPositions.get(position) != null;
    }

    public final ArrayList<MediaItem> getSelectedItems() {
        ArrayList<MediaItem> selectedItems = new ArrayList<>();
        // SparseArray keys come in ascending order, so the items are returned in list order; keys
        // at or past the current item count are skipped.
        Iterator<Integer> iterator = SparseArrayKt.keyIterator(this.selectedPositions);
        while (iterator.hasNext()) {
            int it = iterator.next().intValue();
            if (getItems().size() > it) {
                selectedItems.add(getItems().get(it));
            }
        }
        return selectedItems;
    }

    public final long getSelectedTotalSize() {
        long s = 0;
        Iterator<Integer> iterator = SparseArrayKt.keyIterator(this.selectedPositions);
        while (iterator.hasNext()) {
            int it = iterator.next().intValue();
            // Positions for which getItem returns null add nothing to the total.
            MediaItem item = getItem(it);
            s = item == null ? s : s + item.getSize();
        }
        return s;
    }

    /**
     * Flips one position and returns its new state; unlike onCheckClick, it neither invokes the
     * callbacks nor rebinds.
     */
    public final boolean toggleSelection(int position) {
        boolean result;
        if (isSelected(position)) {
            this.selectedPositions.remove(position);
            result = false;
        } else {
            this.selectedPositions.put(position, position);
            result = true;
        }
        return result;
    }

    /**
     * Removing a position that is not selected leaves the set unchanged.
     */
    public final void deselect(int position) {
        this.selectedPositions.remove(position);
    }

    public final boolean isAllSelected() {
        // An empty list never counts as all selected, even though an empty set matches its size of
        // zero.
        return this.selectedPositions.size() == getItems().size() && !getItems().isEmpty();
    }

    public final boolean isNoneSelected() {
        return this.selectedPositions.size() == 0;
    }
}
