/*
 * Feeds a list of MediaItem objects into a RecyclerView. Each row is inflated from one layout and
 * wrapped in a RecordingItemViewHolder that shares the adapter's listener, then filled by calling
 * bind with the item at its position.
 */
package app.cleaner.audio.ui.recordings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;

import trade.cleanup.matrices.audiocleaning.R;

public final class RecordingAdapter extends RecyclerView.Adapter<RecordingViewHolder> {
    public final RecordingViewHolder.Listener2 listener;

    public ArrayList<MediaItem> items = new ArrayList<>();

    public RecordingAdapter(RecordingViewHolder.Listener2 listener2) {
        this.listener = listener2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * getItemCount and onBindViewHolder.
     */
    public final void setItems(ArrayList<MediaItem> arrayList) {
        this.items = arrayList;
    }


    @Override
    public RecordingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eënbk, parent, false);
        return new RecordingItemViewHolder(view, listener);

    }


    @Override
    public void onBindViewHolder(RecordingViewHolder holder, int position) {
        // An empty list leaves the holder unbound.
        if (items.size() == 0) return;
        MediaItem item = items.get(position);
        holder.bind(item);
    }
}
