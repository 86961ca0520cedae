/*
 * An adapter base that builds every holder by inflating one fixed layout resource into a plain
 * ItemViewHolder and leaves binding to subclasses.
 */
package app.client.main.module.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public abstract class LayoutViewHolderAdapter<T> extends ViewHolderAdapter<T, ItemViewHolder<T>> {
    public final int layoutRes;

    public LayoutViewHolderAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public ItemViewHolder<T> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent supplies the layout params, and RecyclerView attaches
        // the view itself later.
        return new ItemViewHolder<>(inflater.inflate(this.layoutRes, parent, false));
    }
}
