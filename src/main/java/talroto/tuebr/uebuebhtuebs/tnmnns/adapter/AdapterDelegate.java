/*
 * Base binder for the multitype library that pairs each view holder with its item. Subclasses
 * supply createViewHolder, and onCreateViewHolder wraps it with a creation hook. Every bind goes
 * through bindItem, which records the item on the holder before the library's binding continues.
 */
package talroto.tuebr.uebuebhtuebs.tnmnns.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A delegate that creates [CachedViewHolder] implementations and a [bindItem] method that stores
 * the item on the holder before binding it.
 */
public abstract class AdapterDelegate<T, VH extends CachedViewHolder<T>> extends com.drakeet.multitype.ItemViewBinder<T, VH> {

    /**
     * The item is set first so that binding code can read holder.item. The library's payload
     * variant then forwards to the two-argument onBindViewHolder that subclasses such as
     * ImageItemDelegate override.
     */
    public void bindItem(VH holder, T item, List<?> payloads) {
        holder.setItem(item);
        super.onBindViewHolder(holder, item, (List<Object>) payloads);
    }

    public abstract VH createViewHolder(LayoutInflater layoutInflater, ViewGroup parent);

    public void onViewHolderCreated(VH holder) {
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        VH holder = createViewHolder(layoutInflater, parent);

        // Looper.myLooper() is null on threads without a looper, and areEqual handles that case.
        // On the main thread the hook runs at once. On any other thread, afterViewHolderCreated is
        // posted to the main thread instead of calling onViewHolderCreated.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            onViewHolderCreated(holder);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                afterViewHolderCreated(this, holder);
            });
        }

        // The holder is returned at once, even when the posted task has not run yet.
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, @NonNull T item,
                List<? extends Object> payloads) {
        bindItem(holder, item, payloads);
    }

    public static final void afterViewHolderCreated(AdapterDelegate adapterDelegate, @NonNull CachedViewHolder cachedViewHolder) {

    }


}
