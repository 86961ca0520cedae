package app.battery.saver.ui.list;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/** The holder of an {@link ItemBinder} row: finds the row's views and keeps the item bound last. */
public final class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    public T item;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public T getItem() {
        return item;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public View requireView(@IdRes int id) {
        View view = itemView.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view " + itemView.getResources().getResourceName(id) + " in the row");
        }
        return view;
    }
}
