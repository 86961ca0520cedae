/*
 * Binds each SelectableItem to one list row, setting its label text and marking its checked state.
 * The row layout is fixed in the constructor, and the base adapter calls convert for each visible
 * row. A checked item gets one text colour and a visible icon; an unchecked item gets another
 * colour and a hidden icon.
 */
package app.client.core.module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;


import trade.cleanup.matrices.paidguide.R;

public final class OptionAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {

    public OptionAdapter() {
        // The null second argument gives the adapter no initial item list.
        super(R.layout.emënrek, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SelectableItem item) {
        TextView label = baseViewHolder.getView(R.id.ëtnëk);
        ImageView hookIcon = baseViewHolder.getView(R.id.ëëmhë);

        label.setText(item.getLabel());

        // INVISIBLE rather than GONE keeps the icon's space in the row, so the label does not
        // shift when the checked state changes.
        if (item.getChecked()) {
            label.setTextColor(ContextCompat.getColor(app.context.AppInfo.getContext(), R.color.tnmnns));
            hookIcon.setVisibility(View.VISIBLE);
        } else {
            label.setTextColor(ContextCompat.getColor(app.context.AppInfo.getContext(), R.color.hbëmkekë));
            hookIcon.setVisibility(View.INVISIBLE);
        }
    }
}
