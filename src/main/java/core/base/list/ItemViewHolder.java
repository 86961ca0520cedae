/*
 * RecyclerView.ViewHolder base that already declares ItemBinder, so BaseListAdapter can bind its
 * subclasses.
 */
package core.base.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
