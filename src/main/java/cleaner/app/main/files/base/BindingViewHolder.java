/*
 * RecyclerView holder that keeps the view binding it was built from and uses the binding's root as
 * its item view, so adapters can reach typed child views through getBinding.
 */
package cleaner.app.main.files.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public V binding;

    public BindingViewHolder(V bindingView) {
        super(bindingView.getRoot());
        this.binding = bindingView;
    }

    public final V getBinding() {
        return binding;
    }
}
