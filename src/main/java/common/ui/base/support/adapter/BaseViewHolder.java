/*
 * Wraps a ViewBinding so the adapter can reach the bound views; the binding's root view becomes
 * the holder's itemView.
 */
package common.ui.base.support.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewHolder generic for the adapter
 */
public final class BaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public final V getBinding() {
        return binding;
    }

    public V binding;

    public BaseViewHolder(V view) {
        super(view.getRoot());

        this.binding = view;
    }
}
