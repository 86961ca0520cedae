/*
 * Delegate whose holder is a plain CachedViewHolder around a view inflated from one fixed layout
 * resource.
 */
package talroto.tuebr.uebuebhtuebs.tnmnns.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * `AdapterDelegate` that uses a simple layout resource.
 */
public abstract class SimpleAdapterDelegate<T> extends AdapterDelegate<T, CachedViewHolder<T>> {

  @LayoutRes public final int layoutRes;

  public SimpleAdapterDelegate(@LayoutRes int layoutRes) {
      this.layoutRes = layoutRes;
  }

  @Override
  public CachedViewHolder<T> createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
      // The view is inflated with the parent so its layout params resolve, but it is not attached,
      // because RecyclerView adds the item view itself.
      return new CachedViewHolder<>(layoutInflater.inflate(this.layoutRes, parent,false));
  }
}
