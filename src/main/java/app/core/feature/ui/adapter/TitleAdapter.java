/*
 * Shows title rows, each with a badge whose visibility follows the item's count.
 */
package app.core.feature.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.core.feature.ui.data.model.TitleItem;

import java.util.List;

import trade.cleanup.matrices.adintercept.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public final class TitleAdapter extends BaseMultiItemQuickAdapter<TitleItem, BaseViewHolder> {

    public TitleAdapter(final List<TitleItem> data) {
        super(data);
        // Only type 0 is registered, so items must report type 0 to get this layout.
        addItemType(0, R.layout.item_title);
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, final TitleItem item) {
        final int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == 0) {
            baseViewHolder.setText(R.id.tv_title, item == null ? null : item.getTitle());
            // Any nonzero count shows the badge, negative counts included. Zero uses setGone to
            // remove the badge from the layout instead of only hiding it.
            if (item.getCount() != 0) {
                baseViewHolder.setGone(R.id.view_badge, false);
            } else {
                baseViewHolder.setGone(R.id.view_badge, true);
            }
        }
    }
}
