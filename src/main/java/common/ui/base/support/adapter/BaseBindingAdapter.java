/*
 * Holds the item list for a RecyclerView and routes its create and bind callbacks to two abstract
 * hooks, createItemViewHolder and bindItem, that subclasses implement. The adapter owns one
 * ArrayList that callers read through getItems or getItem. In this class only updateItems and
 * replaceItems write to it, and each write is followed by a notify call so the list and the view
 * stay in step. Binds that carry payloads go to bindItemWithPayloads, which falls back to a full
 * bindItem unless a subclass overrides it.
 */
package common.ui.base.support.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter to extend
 */
public abstract class BaseBindingAdapter<T, VH extends BaseViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {
    public final Context getContext() {
        return context;
    }

    public final List<T> getItems() {
        return items;
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    public final Context context;
    public final ArrayList<T> items;
    public LayoutInflater inflater;

    public BaseBindingAdapter(Context context) {
        this.context = context;
        items = new ArrayList<T>();
        getClass().getSimpleName();

        final Context appContext = this.context.getApplicationContext();
        // The inflater comes from the application context's system service; a null result throws
        // here, so the inflater field is never left unset.
        final Object inflaterService = appContext.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (inflaterService == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        inflater = (LayoutInflater) inflaterService;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public void bindItemWithPayloads(VH holder, int position, List<Object> payloads) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // With no payloads the superclass overload is used, which delegates to the two-argument
        // onBindViewHolder and so to bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            bindItemWithPayloads(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position);
    }

    public abstract void bindItem(VH holder, int position);

    public final T getItem(int position) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1), return null instead of
        // throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void updateItems(List<? extends T> newItems) {
        // A non-empty list with the same size is treated as an in-place change. For 5 old and 5
        // new items, items 0 to 4 are marked changed with a payload, so bindItemWithPayloads runs
        // instead of a full rebind. Any size change, or an empty current list, falls back to
        // replaceItems.
        if (items.isEmpty() || items.size() != newItems.size()) {
            replaceItems(newItems);
        } else {
            items.clear();
            items.addAll(newItems);
            notifyItemRangeChanged(0,
                                   newItems.size(),
                                   StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears and refills the backing list, then redraws every row with no per-item change events.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
