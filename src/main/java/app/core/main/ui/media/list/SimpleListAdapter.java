package app.core.main.ui.media.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.media.model.MediaItem;

import talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.adapter.BaseViewHolder2;
import talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.adapter.GroupViewHolder;

import java.util.ArrayList;

import trade.cleanup.matrices.main.R;

public final class SimpleListAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    public final BaseViewHolder2.Listener2 listener;

    public ArrayList<MediaItem> items;

    public SimpleListAdapter(BaseViewHolder2.Listener2 listener) {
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
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ëmëah, parent, false),
                listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        if (items.size() == 0)
            return;

        holder.bind(items.get(position));
    }
}
