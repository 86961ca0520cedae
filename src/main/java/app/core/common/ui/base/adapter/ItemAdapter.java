/*
 * Adapts a list of Item objects to a RecyclerView and leaves view creation to an ItemViewFactory.
 * Each position's view type comes from its item, and the factory builds a holder for that type.
 * Binding casts the holder to ItemViewHolder and passes it a listener and then the item. The
 * adapter keeps its own list and fills it from the caller's entries.
 */
package app.core.common.ui.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Item> items;

    public final ItemViewFactory viewHolderFactory;

    public Context context;

    public ItemAdapter(Context context, List<Item> items, @NonNull ItemViewFactory viewHolderFactory) {
        this.context = context;
        this.viewHolderFactory = viewHolderFactory;
        // The adapter's own list, so later changes to the caller's list do not reach it; setItems
        // needs a non-null list because addAll throws on null.
        this.items = new ArrayList<>();
        setItems(items);
    }

    @Override
    public int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (this.items != null && this.items.size() >= position - 1) {
            return this.items.get(position).getViewType();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (this.items != null && this.items.size() >= position - 1) {
            Item item = this.items.get(position);
            if (item != null) {
                // The cast requires the factory to return ItemViewHolder subclasses, otherwise
                // binding throws ClassCastException.
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                viewHolder.bindListener(new ItemViewHolder.Listener2() {
                });
                viewHolder.bindItem(item);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return viewHolderFactory.createViewHolder(this.context, parent, viewType);
    }


    public void setItems(List<Item> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Replaces an entry in place; index must lie in 0 to size minus one, otherwise set throws.
     */
    public void update(Item item, int index) {
        this.items.set(index, item);
    }
}
