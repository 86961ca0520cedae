/*
 * Wraps a ViewBinding so the holder's item view is the binding's root and the binding stays
 * available to the adapter when rows are bound.
 */
package app.cleanup.core.ui.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public V binding;

    public BindingViewHolder(V v) {
        super(v.getRoot());
        binding = v;
    }

    public final V getBinding() {
        return binding;
    }
}
