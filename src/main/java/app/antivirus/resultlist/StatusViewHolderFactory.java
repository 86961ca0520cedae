/*
 * Builds a StatusViewHolder for every view type by inflating the status row layout against the
 * parent without attaching it, leaving it to the RecyclerView to add the view.
 */
package app.antivirus.resultlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.common.ui.base.adapter.ItemViewFactory;

import com.ralrobex.av.R;

public class StatusViewHolderFactory implements ItemViewFactory {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scan_status, parent, false);
        return new StatusViewHolder(context, view);
    }
}
