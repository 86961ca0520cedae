package cleaner.app.core.duplicate.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.core.feature.duplicates.adapter.BaseViewHolder;
import cleaner.core.feature.duplicates.adapter.GroupViewHolder;
import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.duplicatefilecleaning.R;

/** The copies of one set of equal files, the first (the one kept) marked by its row's badge. */
public final class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {
    public final BaseViewHolder.ItemListener listener;
    public List<MediaItem> items = new ArrayList<>();

    public GroupAdapter(BaseViewHolder.ItemListener listener) {
        this.listener = listener;
    }

    public void setItems(List<MediaItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.duplicate_copy_row, parent, false), listener::onChanged);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        holder.bind(items.get(position), position);
        listener.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
