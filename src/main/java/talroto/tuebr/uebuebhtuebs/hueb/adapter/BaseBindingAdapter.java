/*
 * Abstract RecyclerView adapter that keeps its rows in one list and leaves view-holder creation
 * and binding to subclasses through createHolder and bindHolder. RecyclerView's onCreateViewHolder
 * and onBindViewHolder pass straight to those hooks, and getItemCount reports the list size.
 * setItems and updateItems each clear the list, refill it and redraw every row.
 */
package talroto.tuebr.uebuebhtuebs.hueb.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<T, VH extends BindingViewHolder<ViewBinding>>
        extends RecyclerView.Adapter<VH> {
    
    public final Context context;
    public LayoutInflater inflater;
    /**
     * This same list instance is what getItems returns, so edits made through it skip the notify
     * call that setItems makes.
     */
    public final ArrayList<T> items = new ArrayList<>();
    public OnItemClickListener2 listener;
    
    public BaseBindingAdapter(Context context) {
        this.context = context;
        // Result is discarded.
        getClass().getSimpleName();
        // The inflater comes from the application context, not the passed one. A null service
        // result becomes an exception, so inflater is never null after construction.
        Object systemService = context.getApplicationContext()
            .getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (systemService == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        this.inflater = (LayoutInflater) systemService;
    }
    
    public abstract VH createHolder(ViewGroup parent, int viewType);
    
    public abstract void bindHolder(VH holder, int position);
    
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    
    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindHolder(holder, position);
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<? extends T> newItems) {
        // A null list leaves the adapter empty instead of throwing. For example, setItems(null)
        // after three rows gives getItemCount 0.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<? extends T> newItems) {
        // There is no null check here: a null list throws from addAll after the old rows have
        // already been cleared.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }
    
    public final T getItem(int position) {
        // Out-of-range positions return null instead of throwing. With 3 items, both -1 and 3
        // return null.
        return (position >= 0 && position < items.size()) ? items.get(position) : null;
    }
    
    public final void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }
    
    public interface OnItemClickListener2 {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
    
    public final Context getContext() {
        return context;
    }
    
    public final LayoutInflater getInflater() {
        return inflater;
    }
    
    public final OnItemClickListener2 getListener() {
        return listener;
    }
    
    public final List<T> getItems() {
        return items;
    }
}
