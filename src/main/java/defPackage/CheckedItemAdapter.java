/*
 * Item delegate for the selectable file list that keeps the delete button's selected state in step
 * with the selection. Each selection change re-reads the selected items, so the button reflects
 * the whole current selection rather than the single item passed in.
 */
package defPackage;

import android.widget.Button;

import cleaner.main.core.ui.media.items.SelectableItemDelegate;
import talroto.tuebr.uebuebhtuebs.hueb.binding.MainScreenBinding;

import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.Collection;

public final class CheckedItemAdapter extends SelectableItemDelegate {
    public final MainScreenBinding binding;

    // Highlights the action button while any item is selected.
    @Override
    public void onSelectionChanged(MediaItem fileItem) {
        Button actionButton = this.binding.button;
        Collection selected = getSelectedItems();
        actionButton.setSelected(!(selected == null || selected.isEmpty()));
    }

    /**
     * CleanDetailActivity passes its own selectedItems list here, so this delegate and the
     * activity's delete and select-all handlers work on one shared list.
     */
    public CheckedItemAdapter(MainScreenBinding mainScreenBinding, ArrayList<MediaItem> arrayList) {
        super(arrayList);
        this.binding = mainScreenBinding;
    }
}
