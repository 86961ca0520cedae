/*
 * RecyclerView adapter over a MediaItem list, with one view type for the whole list. Type 1
 * inflates grid cells (CheckableViewHolder) and any other value inflates list rows
 * (ListItemViewHolder). Both holder types share the adapter's listener.
 */
package app.main.common.media.list.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;

import trade.cleanup.matrices.videocleaning.R;

public final class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    public final BaseViewHolder2.ItemListener listener;
    public int viewType;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    public final int getType() {
        return this.viewType;
    }

    public final void setViewType(int _type) {
        // No notify method is called, so holders of the old type stay on screen until the adapter
        // is refreshed.
        this.viewType = _type;
    }

    public ArrayList<MediaItem> items;

    public ItemAdapter(BaseViewHolder2.ItemListener listener) {
        this.listener = listener;
        // The adapter starts in grid mode with an empty list.
        this.viewType = 1;
        this.items = new ArrayList<>();
    }

    public final void setItems(ArrayList<MediaItem> _items) {
        // The given list is stored as is, with no copy and no change notification.
        this.items = _items;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new CheckableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_grid, parent, false), this.listener);
        }
        return new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_list, parent, false), this.listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // When the list is empty, no binding happens.
        if (this.items.size() != 0) {
            holder.bind(this.items.get(position));
        }
    }
}
