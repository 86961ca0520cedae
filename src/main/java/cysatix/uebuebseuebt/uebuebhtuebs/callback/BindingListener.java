/*
 * Declares a callback pair that receives a BindingAdapter view holder, one for attach and one for
 * detach.
 */
package cysatix.uebuebseuebt.uebuebhtuebs.callback;

import lib.recycler.adapter.BindingAdapter;

public interface BindingListener {
    void onAttached(BindingAdapter.ViewHolder holder);

    void onDetached(BindingAdapter.ViewHolder holder);
}
