/*
 * Row holder that shows a VirusItem's name and path. Tapping the row opens the item's detail
 * through its DetailActionHandler. Unlike the description row, it assumes both text views exist in
 * the layout.
 */
package app.result.holder;

import android.view.View;
import android.widget.TextView;

import com.ralrobex.av.R;

import app.model.VirusItem;
import app.popup.DetailActionHandler;

import core.base.list.ItemViewHolder;

public class TitleViewHolder extends ItemViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final TextView descView;
    public VirusItem item;

    public TitleViewHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.aekktës);
        descView = (TextView) view.findViewById(R.id.sëëëeën);
        view.setOnClickListener(this);
    }

    @Override
    public void bind(Object object) {
        // A null or non-VirusItem object leaves the earlier item and texts in place.
        if ((object != null) && ((object instanceof VirusItem))) {
            item = ((VirusItem) object);
            titleView.setText(item.name);
            descView.setText(item.path);
        }
    }

    @Override
    public void onClick(View view) {
        if (item != null) {
            // A null detail makes the tap do nothing; a non-null detail must be a
            // DetailActionHandler.
            VirusItem.Detail detail = item.detail;
            if (detail != null) {
                ((DetailActionHandler) detail).outer.openDetail();
            }
        }
    }

}
