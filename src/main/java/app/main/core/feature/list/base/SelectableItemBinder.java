package app.main.core.feature.list.base;

import java.util.ArrayList;

import cleaner.main.core.ui.media.items.SelectableItemDelegate;
import cleaner.sdk.model.MediaItem;

/**
 * A selectable media row that reports only whether anything is selected after each check-box
 * click.
 */
public abstract class SelectableItemBinder extends SelectableItemDelegate {
    public SelectableItemBinder(ArrayList<MediaItem> selectedItems) {
        super(selectedItems);
    }

    @Override
    public final void onSelectionChanged(MediaItem item) {
        onSelectionChanged(!getSelectedItems().isEmpty());
    }

    public abstract void onSelectionChanged(boolean hasSelected);
}
