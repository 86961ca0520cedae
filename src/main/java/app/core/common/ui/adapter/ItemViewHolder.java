/*
 * RecyclerView holder that keeps its bound item and caches child views looked up by id. The
 * SparseArray cache is created lazily on the first lookup, and both findViewByIdCached and
 * requireView go through it.
 */
package app.core.common.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {
  public final Lazy viewCacheLazy = LazyKt.lazy(ItemViewHolder::createViewCache);
  public T data;

  private static SparseArray<View> createViewCache() {
    return new SparseArray<>();
  }
  public ItemViewHolder(View itemView) {
    super(itemView);
  }

  public void setData(T data) {
    this.data = data;
  }

  /**
   * Only non-null results are stored, so an id that is missing from itemView is searched again on
   * every call, while a view once found stays cached for the life of the holder.
   */
  public final <T extends View> T findViewByIdCached(@IdRes int id) {
    T view = (T)this.getViewCache().get(id);
    if (view == null) {
      view = (T) this.itemView.findViewById(id);
      if (view != null) {
        this.getViewCache().put(id, view);
      }
    }

    return view;
  }
  public Context getContext() {
    Context context = this.itemView.getContext();
    return context;
  }

  public T getData() {
    return this.data;
  }

  public final SparseArray<View> getViewCache() {
    return (SparseArray)this.viewCacheLazy.getValue();
  }

  /**
   * Throws a NullPointerException from checkNotNull when no view with this id exists under
   * itemView.
   */
  public final <T extends View> T requireView(@IdRes int id) {
    T view = findViewByIdCached(id);
    Intrinsics.checkNotNull(view);
    return (T) view;
  }

  }
