/*
 * View holder that remembers its bound item and keeps findViewById results per holder in a
 * SparseArray keyed by view id. The array is created lazily on the first lookup. findViewNonNull
 * adds a null check on top of the cached lookup.
 */
package talroto.tuebr.uebuebhtuebs.tnmnns.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [RecyclerView.ViewHolder] that caches the views using [itemView.findViewById].
 */
public class CachedViewHolder<T> extends RecyclerView.ViewHolder {

    public CachedViewHolder(View itemView) {
        super(itemView);
    }

    public T item;

    public void setItem(T item) {
        this.item = item;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Uses the shared ViewCacheInitializer, which returns a new SparseArray on each call, so each
     * holder still gets its own cache.
     */
    public final Lazy viewCache = LazyKt.lazy(ViewCacheInitializer.INSTANCE);

    @SuppressWarnings("unchecked")
    public final <T extends View> T findCachedView(@IdRes int id) {
        View view = getViewCache().get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // Only found views are stored, so an id that is absent from the layout is searched
            // again on every call.
            if (view != null) {
                getViewCache().put(id, view);
            }
        }

        // The cast is unchecked. A view of another type fails with a ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public final SparseArray<View> getViewCache() {
        return (SparseArray<View>) viewCache.getValue();
    }

    public final <T extends View> T findViewNonNull(@IdRes int id) {
        T tCachedView = findCachedView(id);
        // Throws a NullPointerException when the id is not found under itemView.
        Intrinsics.checkNotNull(tCachedView);
        return tCachedView;
    }
}
