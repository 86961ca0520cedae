/*
 * Generic RecyclerView adapter that keeps its rows in an internal list and gets a LayoutInflater
 * from the application context when it is built. View-holder creation and binding are passed to
 * two abstract hooks that subclasses implement. setItems replaces the whole list and redraws every
 * row. getItem returns null for positions outside the list, so subclass binders must handle a
 * missing item.
 */
package talroto.uebuebhtuebs.uebuebhtuebs.rekekb.adapter;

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
 * 这是一个通用的[Adapter]。它的作用是构造一个列表以显示指定类型的数据。
 *
 * @property T - 内容数据类型
 * @property VH - 列表项的ViewHolder类型
 */
public abstract class BaseListAdapter<T, VH extends BindingHolder<ViewBinding>>
        extends RecyclerView.Adapter<VH> {

    public final Context context;
    public LayoutInflater inflater;
    /**
     * The adapter owns this list: setItems copies the new elements into it. getItems hands out
     * this same live list, so changes made through it are not announced to RecyclerView.
     */
    public final ArrayList<T> items;

    public BaseListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        getClass().getSimpleName();
        // The service is looked up on the application context. A null result aborts construction
        // with an exception, so inflater is non-null once the constructor returns.
        Object inflaterService = context.getApplicationContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (inflaterService != null) {
            this.inflater = (LayoutInflater) inflaterService;
        } else {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用特定类型的数据填充ViewHolder。
     */
    public abstract void bindItemViewHolder(VH holder, int position);

    /**
     * 指定构建与数据类型匹配的[VH]。
     */
    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public final Context getContext() {
        return context;
    }

    public final T getItem(int index) {
        // Returns null instead of throwing for an index below 0 or at or past the size; with three
        // items, index 3 gives null.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void setItems(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        // Every row is rebound, since no difference between the old and new lists is computed.
        notifyDataSetChanged();
    }

    public final List<T> getItems() {
        return this.items;
    }

    public final LayoutInflater getInflater() {
        return this.inflater;
    }
}
