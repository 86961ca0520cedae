/*
 * Process-wide holder for one list of media items; replaceItems swaps its contents in place.
 */
package app.module.main.media.store;

import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class ItemStore {
    public static final ItemStore INSTANCE = new ItemStore();

    public static final ArrayList<MediaItem> items = new ArrayList();

    public final void replaceItems(List<MediaItem> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    /**
     * Returns the live list, so callers see later replaceItems and clear calls.
     */
    public final List<MediaItem> getItems() {
        return items;
    }

    public final void clear() {
        items.clear();
    }
}
