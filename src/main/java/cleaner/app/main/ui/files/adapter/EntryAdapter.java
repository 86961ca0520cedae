/*
 * Turns a list of MediaItem entries into RecyclerView rows. It creates one EntryViewHolder per
 * row, each sharing the listener given at construction.
 */
package cleaner.app.main.ui.files.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;

import trade.cleanup.matrices.documentcleaning.R;

public final class EntryAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    public final BaseViewHolder2.Listener2 listener;
    public ArrayList<MediaItem> items;

    public EntryAdapter(BaseViewHolder2.Listener2 listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Throws if setItems was given null.
        return items.size();
    }

    public final void setItems(ArrayList<MediaItem> list) {
        // Replaces the reference without any notify call, so the caller must trigger a refresh.
        // Later changes to the same list show up on the next bind.
        items = list;
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.eënbk, parent, false),
                listener
        );
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        // Guards against binding while the list is empty.
        if (items.size() == 0) {
            return;
        }
        holder.bind(items.get(position));
    }
}
