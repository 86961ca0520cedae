/*
 * Looks up the adapter attached to a RecyclerView and returns it as a BindingAdapter, failing fast
 * instead of handing back null.
 */
package cysatix.uebuebseuebt.uebuebhtuebs.binding;

import androidx.recyclerview.widget.RecyclerView;

import lib.recycler.adapter.BindingAdapter;

public final class BindingAdapters {
    public static final BindingAdapter getBindingAdapter(RecyclerView $this$bindingAdapter) {
        BindingAdapter bindingAdapterOrNull;
        RecyclerView.Adapter adapter = $this$bindingAdapter.getAdapter();
        if (adapter instanceof BindingAdapter) {
            bindingAdapterOrNull = (BindingAdapter) adapter;
        } else {
            bindingAdapterOrNull = null;
        }
        BindingAdapter bindingAdapter = bindingAdapterOrNull;
        if (bindingAdapter != null) {
            return bindingAdapter;
        }
        // Reached both when the RecyclerView has no adapter and when its adapter is some other
        // type, so callers never receive null.
        throw new NullPointerException("RecyclerView without BindingAdapter");
    }
}
