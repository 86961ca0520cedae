/*
 * Builds the view holder for a view type; ItemAdapter calls it from onCreateViewHolder with its
 * stored context.
 */
package app.core.common.ui.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemViewFactory {
    RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int itemType);
}
