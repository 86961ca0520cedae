/*
 * Adapts a list of MediaItem objects to RecyclerView rows that all use one layout. A row click
 * goes from the ItemViewHolder's click callback through this adapter to the shared
 * BaseViewHolder.Listener as onItemSelected. The list is held by reference and replaced as a whole
 * by setItems.
 */
package app.core.main.ui.media.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

import talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.adapter.BaseViewHolder;
import talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.adapter.ItemViewHolder;

import java.util.ArrayList;

import trade.cleanup.matrices.main.R;

public final class ItemListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public final BaseViewHolder.Listener listener;

    /**
     * Starts empty, so getItemCount returns 0 until setItems runs.
     */
    public ArrayList<MediaItem> items;

    public ItemListAdapter(BaseViewHolder.Listener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * Only swaps the reference and makes no notify call, so the RecyclerView shows the new list
     * only after a separate refresh.
     */
    public final void setItems(ArrayList<MediaItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.mën, parent, false),
                new ItemViewHolder.ClickListener() {
                    @Override
                    public void onItemClicked(MediaItem item) {
                        ItemListAdapter.this.getListener().onItemSelected(item);
                    }
                }
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The row's position is passed to the holder along with its item.
        holder.bind(items.get(position), position);
    }

    public final BaseViewHolder.Listener getListener() {
        return listener;
    }
}
