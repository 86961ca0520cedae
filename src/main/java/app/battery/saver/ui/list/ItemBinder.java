package app.battery.saver.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.drakeet.multitype.ItemViewBinder;

/** A list-row binder of the battery saver's pages: inflates its layout and binds one item to it. */
public abstract class ItemBinder<T> extends ItemViewBinder<T, ItemViewHolder<T>> {
    @LayoutRes
    public final int layoutRes;

    public ItemBinder(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract void bind(ItemViewHolder<T> holder, T item);

    /** Called once a holder is made, before any item is bound to it. */
    public void onHolderReady(ItemViewHolder<T> holder) {
    }

    @Override
    public ItemViewHolder<T> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemViewHolder<T> holder = new ItemViewHolder<>(inflater.inflate(layoutRes, parent, false));
        onHolderReady(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<T> holder, T item) {
        holder.item = item;
        bind(holder, item);
    }
}
