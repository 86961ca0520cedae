/*
 * Generic RecyclerView adapter that keeps items of type T in one list. It leaves holder creation
 * and binding to subclasses through createItemViewHolder and onBindItem. The constructor obtains a
 * LayoutInflater once for subclasses to inflate their bindings. It also provides bounds-checked
 * item lookup and a single optional click listener that subclasses invoke themselves.
 */
package cleaner.app.main.files.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {

    public OnItemClickListener2 onItemClickListener;
    public final Context context;
    public final ArrayList<T> items;
    public LayoutInflater layoutInflater;

    public BaseBindingAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        getClass().getSimpleName();
        // Looks up the system service named by the decrypted string on the application context and
        // casts the result to LayoutInflater. A null result throws right away, so a constructed
        // adapter always has an inflater.
        Object systemService = this.context.getApplicationContext()
                .getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (systemService == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        layoutInflater = (LayoutInflater) systemService;
    }

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItem(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list empties the items but skips notifyDataSetChanged, so rows already on screen stay
     * until the next redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<? extends T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<? extends T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Out-of-range positions, including negative ones, give null instead of throwing; subclasses
     * rely on this and check for null.
     */
    public final T getItem(int pos) {
        return pos >= 0 && pos < items.size() ? items.get(pos) : null;
    }

    public final OnItemClickListener2 getOnItemClickListener() {
        return onItemClickListener;
    }

    public final LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * Returns the backing list itself, so changes through it bypass any notify call.
     */
    public final List<T> getItems() {
        return items;
    }

    /**
     * Subclasses invoke it from their own click handlers; the base class never calls it.
     */
    public interface OnItemClickListener2 {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
