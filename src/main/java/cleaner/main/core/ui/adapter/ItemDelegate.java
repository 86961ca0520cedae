/*
 * Base binder for the MultiType adapter. It builds a typed holder through createHolder and stores
 * the bound item on the holder before the normal bind runs. After creating a holder it calls the
 * onHolderCreated hook, which subclasses use to attach listeners. The hook runs directly when
 * creation happens on the main thread and is posted to the main thread otherwise.
 */
package cleaner.main.core.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.drakeet.multitype.ItemViewBinder;

public abstract class ItemDelegate<T, VH extends ItemViewHolder<T>> extends ItemViewBinder<T, VH> {
   public abstract VH createHolder(LayoutInflater inflater, ViewGroup parent);

   /**
    * The item is stored first so that listeners attached in onHolderCreated can read the current
    * row through getItem.
    */
   public void onBindViewHolder(VH holder, T item, List<? extends Object> payloads) {
      holder.setItem(item);
      super.onBindViewHolder(holder, item, (List)payloads);
   }

   @Override
   public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      VH holder = this.createHolder(inflater, parent);
      // Holder setup touches views, so it always runs on the main thread.
      if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
         this.onHolderCreated(holder);
      } else {
         (new Handler(Looper.getMainLooper())).post((Runnable)(new Runnable() {
            public final void run() {
               ItemDelegate.dispatchHolderCreated(ItemDelegate.this, holder);
            }
         }));
      }

      // When the hook was posted, the holder is returned before onHolderCreated has run.
      return holder;
   }

   public static final void dispatchHolderCreated(ItemDelegate delegate, ItemViewHolder holder) {
      delegate.onHolderCreated(holder);
   }

   public void onHolderCreated(VH holder) {
   }
}
