/*
 * A RecyclerView holder that keeps the item bound to it and remembers findViewById results by id
 * in a SparseArray that is created only when first needed. findCachedView fills the cache on a
 * hit, and requireView wraps it and fails if the view is absent.
 */
package app.client.main.module.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    public T item;

    /**
     * The array is built on the first getViewCache call, so a holder that never looks up views
     * never allocates one.
     */
    public final Lazy viewCache$delegate = LazyKt.lazy(ItemViewHolder$1.INSTANCE);

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public void setItem(T item) {
        this.item = item;
    }

    public final <T extends View> T findCachedView(@IdRes int viewId) {
        View view = getViewCache().get(viewId);
        // Misses are not stored, so an id missing from the layout is searched again on every call.
        if (view == null && (view = this.itemView.findViewById(viewId)) != null) {
            getViewCache().put(viewId, view);
        }
        return (T) view;
    }

    public Context getContext() {
        return this.itemView.getContext();
    }

    public T getItem() {
        return this.item;
    }

    public final SparseArray<View> getViewCache() {
        return (SparseArray) this.viewCache$delegate.getValue();
    }

    public final <T extends View> T requireView(@IdRes int viewId) {
        T view = (T) findCachedView(viewId);
        // Throws a NullPointerException when itemView has no view with this id, where
        // findCachedView would return null.
        Intrinsics.checkNotNull(view);
        return view;
    }
}
