/*
 * Delegate that builds each holder by inflating one fixed layout resource and wrapping it in a
 * plain ItemViewHolder.
 */
package cleaner.main.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public abstract class LayoutItemDelegate<T> extends ItemDelegate<T, ItemViewHolder<T>> {
   public final int layoutRes;

   public LayoutItemDelegate(@LayoutRes int layoutRes) {
      this.layoutRes = layoutRes;
   }

   @Override
   public ItemViewHolder<T> createHolder(LayoutInflater inflater, ViewGroup parent) {
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      View view = inflater.inflate(this.layoutRes, parent, false);
      return new ItemViewHolder(view);
   }
}
