/*
 * Shows a list of MediaItem groups, each row holding a three-column grid driven by its own
 * SelectableAdapter, and combines the selection across all those grids. Child adapters are created
 * when a row is first bound, or up front in initChildAdapters, and cached in childAdapters by
 * parent position, so selection outlives the row's views. Each child adapter reports changes
 * through two lambdas that recompute the combined flags over every cached child and pass them to
 * onSelectAllChanged and onStateChanged. Taps on a child cell reach onChildClick with both the
 * parent and child positions, and the remaining methods read or change one child adapter or all of
 * them.
 */
package cleaner.photo.app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.core.util.SparseArrayKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.main.module.startup.base.BaseListAdapter;
import cleaner.core.app.ui.databinding.RecyclerBinding;

import talroto.tuebr.uebuebhtuebs.hueb.adapter.BindingViewHolder;
import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoryAdapter
        extends BaseListAdapter<MediaItem, BindingViewHolder<ViewBinding>> {

    public Context context;
    public Function1<? super Boolean, Unit> onSelectAllChanged;
    public Function1<? super Boolean, Unit> onStateChanged;
    public Function2<? super Integer, ? super Integer, Unit> onChildClick;
    /**
     * Child adapters keyed by parent row position; an entry stays after its row is recycled, so
     * it, not the row's views, holds the selection state.
     */
    public final SparseArray<SelectableAdapter> childAdapters;

    public CategoryAdapter(Context context,
                    Function1<? super Boolean, Unit> onSelectAllChanged,
                    Function1<? super Boolean, Unit> onStateChanged,
                    Function2<? super Integer, ? super Integer, Unit> onChildClick
    ) {
        super(context);
        this.context = context;
        this.onSelectAllChanged = onSelectAllChanged;
        this.onStateChanged = onStateChanged;
        this.onChildClick = onChildClick;
        childAdapters = new SparseArray<>();
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(RecyclerBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void bindItemViewHolder(BindingViewHolder<ViewBinding> holder, final int position) {
        RecyclerBinding bind = ((RecyclerBinding) holder.getBinding());
        // A new three-column grid layout is set on every bind, because the inner RecyclerView
        // belongs to a recycled row.
        bind.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        SelectableAdapter adapter;
        // Reuse the cached adapter for this position so its selection is kept; only a position
        // with no entry gets a new adapter.
        if (childAdapters.get(position) != null) {
            adapter = childAdapters.get(position);
        } else {
            adapter = new SelectableAdapter(
                    context,
                    (Function1<Boolean, Unit>) value -> {
                        getOnSelectAllChanged().invoke(!areAllChildrenExpanded());
                        getOnStateChanged().invoke(areAllChildrenSelected());
                        return Unit.INSTANCE;
                    },
                    (Function1<Boolean, Unit>) value -> {
                        getOnStateChanged().invoke(areAllChildrenSelected());
                        return Unit.INSTANCE;
                    }

            );
            childAdapters.put(position, adapter);
        }
        BaseListAdapter finalAdapter = adapter;
        // The listener is replaced on each bind so it captures this bind's parent position;
        // tapping cell 4 in row 2 calls onChildClick(2, 4).
        adapter.setListener(new BaseListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int clickPosition) {
                getOnChildClick().invoke(position, clickPosition);
            }
        });

        bind.recyclerView.setAdapter(adapter);
        MediaItem item = getItem(position);
        if (item != null) {
            ArrayList<MediaItem> children = item.getChildren();
            // Items are pushed to the child adapter on every bind, including a reused one; a null
            // item or null children leaves its current items as they are.
            if (children != null) finalAdapter.replaceItems(children);
        }
    }

    // Creates a child adapter for every item that does not have one yet.
    public final void initChildAdapters() {
        // Adapters already cached keep their items, and only new ones are filled from the parent's
        // children, so the aggregate methods can see every group before its row is bound.
        SelectableAdapter adapter;
        for (int position = 0, n = getItems().size(); position < n; position++) {
            if (childAdapters.get(position) != null) {
                adapter = childAdapters.get(position);
            } else {
                adapter = new SelectableAdapter(
                        context,
                        (Function1<Boolean, Unit>) value -> {
                            getOnSelectAllChanged().invoke(!areAllChildrenExpanded());
                            getOnStateChanged().invoke(areAllChildrenSelected());
                            return Unit.INSTANCE;
                        },
                        (Function1<Boolean, Unit>) value -> {
                            getOnStateChanged().invoke(areAllChildrenSelected());
                            return Unit.INSTANCE;
                        }

                );
                adapter.replaceItems(getItems().get(position).getChildren());
                childAdapters.put(position, adapter);
            }
        }
    }

    public final SparseArray<SelectableAdapter> getChildAdapters() {
        return childAdapters;
    }

    public final Function1<Boolean, Unit> getOnSelectAllChanged() {
        return (Function1<Boolean, Unit>) onSelectAllChanged;
    }

    public final Function1<Boolean, Unit> getOnStateChanged() {
        return (Function1<Boolean, Unit>) onStateChanged;
    }

    public final Function2<Integer, Integer, Unit> getOnChildClick() {
        return (Function2<Integer, Integer, Unit>) onChildClick;
    }

    /**
     * True only if every cached child adapter reports isAllSelected; with no cached adapters it
     * returns true, and positions not yet given an adapter are not counted.
     */
    public final boolean areAllChildrenSelected() {
        Iterator<Integer> keys = SparseArrayKt.keyIterator(childAdapters);
        while (keys.hasNext()) {
            int position = keys.next();
            if (!childAdapters.get(position).isAllSelected()) return false;
        }
        return true;
    }

    /**
     * True only when every cached child adapter reports isNoneSelected, and also when the cache is
     * empty.
     */
    public final boolean areAllChildrenExpanded() {
        Iterator<Integer> keys = SparseArrayKt.keyIterator(childAdapters);
        while (keys.hasNext()) {
            int position = keys.next();
            if (!childAdapters.get(position).isNoneSelected()) return false;
        }
        return true;
    }

    /**
     * Applies selectAll(checked, true) to each cached child, then notifies the outer list so every
     * row is rebound.
     */
    public final void selectAllChildren(boolean checked) {
        Iterator<Integer> keys = SparseArrayKt.keyIterator(childAdapters);
        while (keys.hasNext()) {
            int position = keys.next();
            childAdapters.get(position).selectAll(checked, true);
        }
        notifyDataSetChanged();
    }

    public final void setChildSelection(int position, int childPosition) {
        // The bound compares position with the number of cached adapters, not with their keys, and
        // the null check skips a position in that range that has no entry; the child cell is then
        // dropped with removeItem.
        if (childAdapters.size() != 0 && (position >= 0 && position < childAdapters.size())) {
            SelectableAdapter adapter = childAdapters.get(position);
            if (adapter != null) adapter.removeItem(childPosition);
        }
    }

    /**
     * Precondition: an adapter must already be cached for position, by binding or
     * initChildAdapters, otherwise SparseArray.get returns null and the call throws
     * NullPointerException; the same holds for the next two methods.
     */
    public final boolean toggleChildItem(int position, int childPosition) {
        return childAdapters.get(position).toggleSelection(childPosition);
    }

    public final boolean isChildItemChecked(int position, int childPosition) {
        return childAdapters.get(position).isSelected(childPosition);
    }

    /**
     * Calls deselect on the child cell, clearing its selection.
     */
    public final void expandChildItem(int position, int childPosition) {
        childAdapters.get(position).deselect(childPosition);
    }

    /**
     * Gathers selected items from each child adapter in ascending parent-position order, the order
     * in which SparseArray keys are iterated.
     */
    public final ArrayList<MediaItem> getAllItems() {
        ArrayList<MediaItem> list = new ArrayList<>();
        Iterator<Integer> keys = SparseArrayKt.keyIterator(childAdapters);
        while (keys.hasNext()) {
            int position = keys.next();
            list.addAll(childAdapters.get(position).getSelectedItems());
        }
        return list;
    }

    /**
     * Sums getSize of every selected item into a long; selected items of size 1500 and 2000 in two
     * rows give 3500, and no selection gives 0.
     */
    public final long getTotalSize() {
        long totalSize = 0L;
        Iterator<Integer> keys = SparseArrayKt.keyIterator(childAdapters);
        while (keys.hasNext()) {
            int position = keys.next();
            for (MediaItem item : childAdapters.get(position).getSelectedItems())
                totalSize += item.getSize();
        }
        return totalSize;
    }
}
