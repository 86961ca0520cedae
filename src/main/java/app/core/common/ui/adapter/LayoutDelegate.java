/*
 * Delegate for items whose holder is a plain ItemViewHolder inflated from one fixed layout
 * resource.
 */
package app.core.common.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public abstract class LayoutDelegate<T> extends ItemDelegate<T, ItemViewHolder<T>> {
    public final int layoutRes;

    public LayoutDelegate(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public ItemViewHolder<T> newViewHolder(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because RecyclerView adds the view itself; the container still
        // supplies the layout params.
        return new ItemViewHolder<>(inflater.inflate(this.layoutRes, container, false));
    }
}
