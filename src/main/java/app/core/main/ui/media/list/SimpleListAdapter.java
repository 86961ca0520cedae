/*
 * Adapts a list of MediaItem objects to RecyclerView rows built as GroupViewHolder instances,
 * typed as BaseViewHolder. The listener is handed straight to each holder rather than wrapped in a
 * click callback. Items are held by reference and replaced by setItems.
 */
package app.core.main.ui.media.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

import talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.adapter.BaseViewHolder;
import talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.adapter.GroupViewHolder;

import java.util.ArrayList;

import trade.cleanup.matrices.main.R;

public final class SimpleListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final BaseViewHolder.Listener listener;

    public ArrayList<MediaItem> items;

    public SimpleListAdapter(BaseViewHolder.Listener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(ArrayList<MediaItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout, since viewType is ignored.
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ëmëah, parent, false),
                listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Returns without binding when the list is empty, before items.get could be reached.
        if (items.size() == 0)
            return;

        holder.bind(items.get(position));
    }
}
