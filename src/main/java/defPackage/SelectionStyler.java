/*
 * Binds selectable media items through SelectableItemBinder and restyles the list screen's
 * emptyView button each time onSelectionChanged reports whether anything is selected.
 */
package defPackage;

import cleaner.sdk.model.MediaItem;

import app.main.core.feature.list.base.SelectableItemBinder;
import app.core.ui.view.databinding.ListScreenBinding;

import java.util.ArrayList;

import trade.cleanup.matrices.main.R;

public final class SelectionStyler extends SelectableItemBinder {
    public final ListScreenBinding binding;

    public SelectionStyler(ListScreenBinding binding, ArrayList<MediaItem> selected) {
        super(selected);
        this.binding = binding;
    }

    @Override
    public void onSelectionChanged(boolean hasSelected) {
        if (hasSelected) {
            binding.emptyView.setBackgroundResource(R.drawable.bg_button_enabled);
            // -1 is the ARGB int for opaque white, used as the text color when something is
            // selected.
            binding.emptyView.setTextColor(-1);
        } else {
            binding.emptyView.setBackgroundResource(R.drawable.bg_button_disabled);
            binding.emptyView.setTextColor(-10905354);
        }

    }
}
