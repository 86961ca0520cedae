/*
 * Base holder that ItemAdapter binds through: it passes a listener, then the item, and both
 * methods do nothing unless a subclass overrides them.
 */
package app.core.common.ui.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    public interface Listener2 {

    }

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bindListener(Listener2 listener) {
    }

    public void bindItem(Item item) {
    }
}
