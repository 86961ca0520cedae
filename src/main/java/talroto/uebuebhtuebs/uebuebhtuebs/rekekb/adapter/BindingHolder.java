/*
 * ViewHolder that keeps the ViewBinding it was built from and uses the binding's root view as the
 * row view, so adapters can read typed views back through getBinding.
 */
package talroto.uebuebhtuebs.uebuebhtuebs.rekekb.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * [BindingHolder]是一种[ViewHolder]，
 * 它利用指定的[ViewBinding]来实现数据绑定目的。
 *
 * @param V - ViewBinding的子类
 */
public final class BindingHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public V binding;

    public BindingHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final V getBinding() {
        return this.binding;
    }
}
