/*
 * Holder that keeps the bound item and a lazily created SparseArray of views found by id, so
 * repeated binds of a recycled row skip findViewById.
 */
package cleaner.main.core.ui.adapter;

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
   // Views already looked up, keyed by id; created on first use.
   public final Lazy viewCache$delegate = LazyKt.lazy(ViewCacheSupplier.INSTANCE);

   public ItemViewHolder(View itemView) {
      super(itemView);
   }

   public final <T extends View> T findViewCached(@IdRes int viewId) {
      View view = (View)this.getViewCache().get(viewId);
      // Lookups that find nothing are not stored, so an absent id is searched again on every call.
      if (view == null) {
         view = this.itemView.findViewById(viewId);
         if (view != null) {
            this.getViewCache().put(viewId, view);
         }
      }

      return (T)view;
   }

   public Context getContext() {
      return this.itemView.getContext();
   }

   public T getItem() {
      return this.item;
   }

   public final SparseArray<View> getViewCache() {
      return (SparseArray)this.viewCache$delegate.getValue();
   }

   /**
    * Kotlin's checkNotNull throws if the row has no view with this id, so callers never receive
    * null.
    */
   public final <T extends View> T requireView(@IdRes int viewId) {
      T view = this.findViewCached(viewId);
      Intrinsics.checkNotNull(view);
      return view;
   }

   public void setItem(T value) {
      this.item = value;
   }
}
