/*
 * Base MultiType binder that builds holders through newViewHolder and stores each bound item on
 * its holder before the library's binding runs. Subclasses supply newViewHolder and may override
 * onViewHolderReady for one-time setup of each new holder.
 */
package app.core.common.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ItemDelegate<T, VH extends ItemViewHolder<T>> extends com.drakeet.multitype.ItemViewBinder<T, VH> {

    public abstract VH newViewHolder(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onBindViewHolder(VH holder, T data, List<? extends Object> payloads) {
        // The item is stored first, so any binding done by the super call can read the current
        // item through getData().
        holder.setData(data);
        super.onBindViewHolder(holder, data, payloads);
    }

    public void onViewHolderReady(VH holder) {
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        VH holder = newViewHolder(inflater, container);
        // onViewHolderReady runs synchronously only when called on the main thread; from any other
        // thread, dispatchViewCreated is posted to the main looper instead.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            onViewHolderReady(holder);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                dispatchViewCreated(this, holder);
            });
        }
        return holder;
    }

    public static final void dispatchViewCreated(ItemDelegate delegate, ItemViewHolder holder) {
    }
}
