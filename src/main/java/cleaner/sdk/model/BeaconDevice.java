package cleaner.sdk.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of scan results: a category code (the codes of cleaner.sdk.resources.ResourceKeys),
 * its resource key as name, and the files in it. The group's size is the sum of its files.
 */
public class BeaconDevice implements Serializable {
    public final String id;
    public final int category;
    public final String name;
    public final ArrayList<MediaItem> items = new ArrayList<>();
    public boolean selected;
    /** A display title a screen may give the group instead of its resource key. */
    public String title;

    public BeaconDevice(String id, int category, String name, boolean selected) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.selected = selected;
    }

    public final String getId() {
        return id;
    }

    public final int getCategory() {
        return category;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getName() {
        return name;
    }

    public final ArrayList<MediaItem> getItems() {
        return items;
    }

    public final long getSize() {
        long size = 0L;
        for (MediaItem item : items) {
            size += item.getSize();
        }
        return size;
    }

    /** Size of the files that are selected. */
    public final long getCheckedSize() {
        long size = 0L;
        for (MediaItem item : items) {
            if (item.isSelected()) {
                size += item.getSize();
            }
        }
        return size;
    }

    public final boolean isSelected() {
        return selected;
    }

    /** Selects or clears the group and every file in it. */
    public final void setSelected(boolean selected) {
        this.selected = selected;
        for (MediaItem item : items) {
            item.setSelected(selected);
        }
    }
}
