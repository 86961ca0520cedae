/*
 * Generic RecyclerView adapter base that owns the item list, the context and a LayoutInflater, and
 * passes holder creation and binding to subclasses through createItemViewHolder and
 * bindItemViewHolder. setItems replaces the whole list and rebinds every row. getItem checks the
 * index, so subclasses can read positions that may no longer be valid. Row clicks go through the
 * optional OnItemClickListener2, which subclasses fetch with getOnItemClickListener.
 */
package app.cleanup.core.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {
    public final ArrayList<T> items;
    public final Context context;
    public OnItemClickListener2 onItemClickListener;
    public LayoutInflater inflater;

    public BaseAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<T>();
        getClass().getSimpleName();
        // The inflater is fetched as a system service from the application context rather than the
        // given context. Construction fails with NullPointerException if no service is returned.
        Object systemService = context.getApplicationContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (systemService == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        this.inflater = (LayoutInflater) systemService;
    }

    public final void setOnItemClickListener(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener = onItemClickListener2;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(VH VH, int i) {
        this.bindItemViewHolder(VH, i);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<? extends T> list) {
        // The given list is copied in, so later changes to it do not reach the adapter, and a null
        // list makes addAll throw.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    public final T getItem(int i) {
        // Returns null instead of throwing for a negative index or one at or past the size.
        return (i >= 0 && i < this.items.size()) ? this.items.get(i) : null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final OnItemClickListener2 getOnItemClickListener() {
        return onItemClickListener;
    }

    public final List<T> getItems() {
        return items;
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    public abstract void bindItemViewHolder(VH VH, int i);

    public abstract VH createItemViewHolder(ViewGroup viewGroup, int i);

    /**
     * Receives the clicked holder and the position it was bound at.
     */
    public interface OnItemClickListener2 {
        void  onItemClick(RecyclerView.ViewHolder viewHolder, int i);
    }
}
