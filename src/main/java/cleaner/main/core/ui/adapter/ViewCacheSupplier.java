/*
 * Singleton Kotlin function object passed to LazyKt.lazy. Each invocation returns a new
 * SparseArray, so no two holders share a cache.
 */
package cleaner.main.core.ui.adapter;

import android.util.SparseArray;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the empty view cache of an ItemViewHolder.
public final class ViewCacheSupplier extends Lambda<SparseArray<View>> implements Function0<SparseArray<View>> {
   public static final ViewCacheSupplier INSTANCE = new ViewCacheSupplier();

   public ViewCacheSupplier() {
      // Arity 0 matches Function0, which takes no arguments.
      super(0);
   }

   @Override
   public final SparseArray<View> invoke() {
      return new SparseArray();
   }
}
