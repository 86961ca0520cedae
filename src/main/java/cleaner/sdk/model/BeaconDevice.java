package cleaner.sdk.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of scan results: a category code (the codes of cleaner.sdk.resources.ResourceKeys),
 * its resource key as name, and the files in it. The group's size is kept: the scan sets it to the sum of
 * its files, and a screen that moves or cleans files out of a group sets it anew.
 */
public class BeaconDevice implements Serializable {
    public final String id;
    public final int category;
    public final String name;
    public final ArrayList<MediaItem> items = new ArrayList<>();
    public boolean selected;
    /** A display title a screen may give the group instead of its resource key. */
    public String title;
    public long size;
    /** Bytes of the group picked for deleting as a whole (its size when it is). */
    public long selectedSize;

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
        return size;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    /** The size, under the name the merging screens give it. */
    public final void setTotalCount(long size) {
        this.size = size;
    }

    public final void setTotalSize(long size) {
        this.size = size;
    }

    public final long getSelectedSize() {
        return selectedSize;
    }

    public final void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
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
