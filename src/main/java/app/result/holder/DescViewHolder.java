/*
 * Row holder that shows a VirusItem's name and its labels. Tapping anywhere on the row opens the
 * item's detail through the DetailActionHandler stored as its detail. Both views are null-checked,
 * so a layout without either id still binds.
 */
package app.result.holder;

import android.view.View;
import android.widget.TextView;

import com.ralrobex.av.R;
import com.ralrobex.av.ui.view.AvActDescLayout;

import app.model.VirusItem;
import app.popup.DetailActionHandler;

import core.base.list.ItemViewHolder;

public class DescViewHolder extends ItemViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final AvActDescLayout descLayout;
    public VirusItem item;

    public DescViewHolder(View view) {
        super(view);
        titleView = ((TextView) view.findViewById(R.id.mhsarn));
        descLayout = ((AvActDescLayout) view.findViewById(R.id.hmsstërm));
        view.setOnClickListener(this);
    }

    @Override
    public void bind(Object object) {
        // A null or non-VirusItem object leaves the earlier item and texts unchanged.
        if ((object != null) && ((object instanceof VirusItem))) {
            item = ((VirusItem) object);
            TextView title = titleView;
            if (title != null) {
                title.setText(item.name);
            }
            AvActDescLayout layout = descLayout;
            if (layout != null) {
                layout.setActDesc(item.labels);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (item != null) {
            VirusItem.Detail detail = item.detail;
            // The cast requires every non-null detail to be a DetailActionHandler; any other
            // implementation throws ClassCastException on tap.
            if (detail != null) {
                ((DetailActionHandler) detail).outer.openDetail();
            }
        }
    }

}
