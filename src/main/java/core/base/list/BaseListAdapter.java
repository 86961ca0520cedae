/*
 * Base RecyclerView adapter over TypedItem objects. Each item's getType() becomes its view type,
 * subclasses build holders in createViewHolder, and binding casts each holder to ItemBinder and
 * hands it the item at that position. The adapter keeps its own ArrayList and copies the caller's
 * list into it, so later changes to the caller's list are not seen. replaceItems swaps the
 * contents silently, while updateItems also calls notifyDataSetChanged.
 */
package core.base.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import core.base.list.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * This class never reassigns the list, so the null checks below matter only if outside code or
     * a subclass sets the public field to null.
     */
    public List<TypedItem> items;

    public BaseListAdapter(Context context, List<TypedItem> list) {
        this.context = context;
        this.items = new ArrayList<>();
        // A null list throws NullPointerException from addAll, here and in both replace methods.
        replaceItems(list);
    }

    /**
     * Does not notify the RecyclerView; call a notify method afterwards or use updateItems
     * instead.
     */
    public void replaceItems(List<TypedItem> list) {
        this.items.clear();
        this.items.addAll(list);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<TypedItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        List<TypedItem> list = this.items;
        if (list != null && position >= 0 && position < list.size()) {
            TypedItem typedItem = null;
            try {
                typedItem = this.items.get(position);
            } catch (Exception unused) {
            }
            if (typedItem != null) {
                return typedItem.getType();
            }
        }
        // Out-of-range positions and null items fall back to the base adapter's view type, 0.
        return super.getItemViewType(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        TypedItem item = getItem(position);
        // Every holder returned by createViewHolder must implement ItemBinder, or this cast throws
        // ClassCastException.
        if (item != null) {
            ((ItemBinder) viewHolder).bind(item);
        }
    }

    public abstract RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType);

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(this.context, parent, viewType);
    }

    public void updateItems(List<TypedItem> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public TypedItem getItem(int position) {
        List<TypedItem> list = this.items;
        if (list != null && position >= 0 && position < list.size()) {
            try {
                return this.items.get(position);
            } catch (Exception unused) {
                return null;
            }
        }
        return null;
    }
}
