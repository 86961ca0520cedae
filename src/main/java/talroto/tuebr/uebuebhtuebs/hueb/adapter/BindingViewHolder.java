/*
 * RecyclerView view holder that keeps a ViewBinding and uses the binding's root as the holder's
 * item view, so adapters reach child views through the binding.
 */
package talroto.tuebr.uebuebhtuebs.hueb.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final V getBinding() {
        return binding;
    }
}
