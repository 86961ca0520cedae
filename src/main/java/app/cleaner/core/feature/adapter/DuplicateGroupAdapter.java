package app.cleaner.core.feature.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.core.feature.duplicates.adapter.BaseViewHolder;
import cleaner.core.feature.duplicates.adapter.FileItemViewHolder;
import cleaner.core.feature.duplicates.adapter.FrameItemViewHolder;
import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.duplicatefilecleaning.R;

/** The duplicate list: one entry per set of equal files, as a grid card (display mode 1) or a list row (0). */
public final class DuplicateGroupAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final BaseViewHolder.ItemListener listener;
    public final List<MediaItem> items = new ArrayList<>();
    public int displayMode = 1;

    public DuplicateGroupAdapter(BaseViewHolder.ItemListener listener) {
        this.listener = listener;
    }

    public void submitList(List<MediaItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public int getItemViewType(int position) {
        return displayMode;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new FrameItemViewHolder(inflater.inflate(R.layout.duplicate_set_card, parent, false), listener);
        }
        return new FileItemViewHolder(inflater.inflate(R.layout.duplicate_set_row, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
        listener.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
