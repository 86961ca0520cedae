package common.core.base.widget.view.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.client.main.ui.widget.banner.adapter.OnItemClickListener2;
import app.core.base.common.widget.banner.binder.BannerBinder;

/**
 * The banner's pages: each item is drawn by the binder. A looping banner's list has two copies of
 * pages at each end, so a click reports the index of the item it copies.
 */
public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CLONES = 2;

    private final List<Object> items = new ArrayList<>();
    private BannerBinder<View> binder;
    private OnItemClickListener2 clickListener;
    private boolean looping;

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setItems(List<Object> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setBinder(BannerBinder<View> binder) {
        this.binder = binder;
    }

    public void setClickListener(OnItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    public int getRealPosition(int position) {
        int count = items.size() - 2 * CLONES;
        if (!looping || count <= 0) {
            return position;
        }
        return ((position - CLONES) % count + count) % count;
    }

    @Override
    public int getItemViewType(int position) {
        return binder.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = binder.createView(parent, viewType);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binder.bindView(holder.itemView, items.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (clickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(getRealPosition(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
