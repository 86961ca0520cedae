package cleaner.sdk.model;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * One file (or folder) that a scan found: its path, name, size and last-modified time, and
 * whether it is selected for cleaning.
 */
public class MediaItem implements Serializable {
    public final String path;
    public final long size;
    public final long time;
    public boolean selected;
    /** The files inside, for a folder the scan lists as one entry; null for a plain file. */
    public List<MediaItem> children;
    /** Recycle-bin key (the file's name in the bin) of an entry that was moved there. */
    public String tabKey;

    public MediaItem(String path, long size, long time, boolean selected) {
        this.path = path;
        this.size = size;
        this.time = time;
        this.selected = selected;
    }

    public final String getPath() {
        return path;
    }

    public final String getName() {
        return new File(path).getName();
    }

    public final long getSize() {
        return size;
    }

    public final long getTime() {
        return time;
    }

    public final List<MediaItem> getChildren() {
        return children;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
