/*
 * Generic RecyclerView adapter base that owns an in-memory item list and leaves view-holder
 * creation and binding to subclasses through two abstract hooks. The add, replace, reset and
 * remove methods change the list and then send the matching change notifications, so data should
 * change through them rather than through the live list that getItems returns. An inflater from
 * the application context and an item-click listener are held for subclasses; this class itself
 * never calls the listener.
 */
package app.main.module.startup.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import talroto.tuebr.uebuebhtuebs.hueb.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends BindingViewHolder<ViewBinding>>
        extends RecyclerView.Adapter<VH> {
    public final Context context;
    public final ArrayList<T> items;
    public LayoutInflater inflater;
    public OnItemClickListener2 listener;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        getClass().getSimpleName();
        // The service is looked up on the application context; a null result throws
        // NullPointerException, and a non-null one is cast to LayoutInflater.
        Object systemService =
                context.getApplicationContext()
                        .getSystemService(
                                StringDecryptor.decrypt(
                                        new byte[] {},
                                        new byte[] {}));
        if (systemService == null) {
            throw new NullPointerException(
                    StringDecryptor.decrypt( new byte[]{}, new byte[]{}));
        }
        this.inflater = (LayoutInflater) systemService;
    }

    public abstract void bindItemViewHolder(VH vh, int i);

    public abstract VH onCreateItemViewHolder(ViewGroup viewGroup, int i);

    /**
     * The new range starts at the old size: with 5 items and 3 added, positions 5 to 7 are
     * reported inserted and then changed. A null list throws from addAll.
     */
    public void addItems(ArrayList<T> items) {
        this.items.addAll(items);
        notifyItemRangeInserted(
                this.items.size() - items.size(),
                items.size());
        notifyItemRangeChanged(
                this.items.size() - items.size(),
                items.size());
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<? extends T> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Out-of-range indexes return null instead of throwing, e.g. index 3 on a 3-item list.
     */
    public final T getItem(int i) {
        if (i < 0 || i >= this.items.size()) {
            return null;
        }
        return this.items.get(i);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void resetItems(List<? extends T> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final OnItemClickListener2 getListener() {
        return this.listener;
    }

    /**
     * Only the upper bound is checked, so i must be non-negative. Removing index 1 from 5 items
     * reports removal at 1, then a change over (1, 4) so the rows that shifted up rebind.
     */
    public void removeItem(int i) {
        if (i < this.items.size()) {
            this.items.remove(i);
            notifyItemRemoved(i);
            notifyItemRangeChanged(i, getItemCount());
        }
    }

    public final List<T> getItems() {
        return this.items;
    }

    public final LayoutInflater getInflater() {
        return this.inflater;
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        bindItemViewHolder(vh, i);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return onCreateItemViewHolder(viewGroup, i);
    }

    public final void setListener(OnItemClickListener2 onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(RecyclerView.ViewHolder viewHolder, int i);
    }
}
