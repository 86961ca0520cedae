/*
 * Declares a single callback that receives a BindingAdapter view holder to bind.
 */
package cysatix.uebuebseuebt.uebuebhtuebs.callback;

import lib.recycler.adapter.BindingAdapter;

public interface ViewHolderCallback {
    void onBind(BindingAdapter.ViewHolder holder);
}
