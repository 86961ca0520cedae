package cleaner.sdk.model;

import core.engine.DecimalRounder;

import cleaner.sdk.scan.FileCategory;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One file (or folder) that a scan found: its path, name, size and last-modified time, and
 * whether it is selected for cleaning.
 */
public class MediaItem implements Serializable {
    public final String path;
    public long size;
    public final long time;
    public boolean selected;
    public final boolean defaultSelected;
    /** For a file under Android/data/&lt;package&gt;/: that package, and its label when it is installed. */
    public String appPackage;
    public String appLabel;
    /** The files inside, for a folder the scan lists as one entry; null for a plain file. */
    public ArrayList<MediaItem> children;
    /** Recycle-bin key (the file's name in the bin) of an entry that was moved there. */
    public String tabKey;
    /** Sub-category code of a folder entry (e.g. 10031 for the APK scan's installed packages), 0 for a file. */
    public int category;
    /** Content uri of an entry that comes from the media store, null for a plain file. */
    public String uri;
    /** Bytes of this entry that are picked for deleting (its size when it is checked, else 0). */
    public long selectedSize;
    /** Play length in ms of an audio or video entry from the media store, 0 when unknown. */
    public long duration;
    /** Where playback of an audio or video entry last stopped, in ms (0: from the start). */
    public long lastStopTime;
    /** Set when the duplicates list hands a whole set over to be cleaned: the clean keeps its first copy. */
    public boolean removed;
    /** Pictures and extras a screen may keep on the entry; cleared before the entry goes into an intent as JSON. */
    public Object icon, thumbnail, extra, bitmap, cover, subtitle, coverUrl, subtitleUrl, downloadUrl;

    public MediaItem(String path, long size, long time, boolean selected) {
        this.path = path;
        this.size = size;
        this.time = time;
        this.selected = selected;
        this.defaultSelected = selected;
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

    public final void setSize(long size) {
        this.size = size;
    }

    public final long getSelectedSize() {
        return selectedSize;
    }

    public final void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }

    public final void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public final void setIcon(Object icon) {
        this.icon = icon;
    }

    public final void setThumbnail(Object thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setExtra(Object extra) {
        this.extra = extra;
    }

    public final void setBitmap(Object bitmap) {
        this.bitmap = bitmap;
    }

    public final void setCover(Object cover) {
        this.cover = cover;
    }

    public final void setSubtitle(Object subtitle) {
        this.subtitle = subtitle;
    }

    public final void setCoverUrl(Object coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final void setSubtitleUrl(Object subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public final void setDownloadUrl(Object downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setLastStopTime(long lastStopTime) {
        this.lastStopTime = lastStopTime;
    }

    public final String getUri() {
        return uri;
    }

    public final long getDuration() {
        return duration;
    }

    public final int getCategory() {
        return category;
    }

    public final boolean isApp() {
        return appPackage != null;
    }

    public final String getAppPackage() {
        return appPackage;
    }

    public final String getAppLabel() {
        return appLabel;
    }

    /** The last-modified day, as year-month-day. */
    public final String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(time));
    }

    /** The kind of file by its extension, as the download and big-file tabs sort it. */
    public final FileCategory getFileCategory() {
        switch (DecimalRounder.kindOf(getName())) {
            case DecimalRounder.IMAGE:
                return FileCategory.IMAGE;
            case DecimalRounder.VIDEO:
                return FileCategory.VIDEO;
            case DecimalRounder.AUDIO:
                return FileCategory.AUDIO;
            case DecimalRounder.DOCUMENT:
                return FileCategory.DOCUMENT;
            default:
                return FileCategory.UN_KNOW;
        }
    }

    public final boolean isDefaultChecked() {
        return defaultSelected;
    }

    /** The size of this file, or of all the files inside for a folder entry. */
    public final long getTotalSize() {
        if (children == null) {
            return size;
        }
        long total = 0L;
        for (MediaItem child : children) {
            total += child.getTotalSize();
        }
        return total;
    }

    /** The part of getTotalSize that is selected. */
    public final long getCheckedSize() {
        if (children == null) {
            return selected ? size : 0L;
        }
        long total = 0L;
        for (MediaItem child : children) {
            total += child.getCheckedSize();
        }
        return total;
    }

    /** Whether this is a folder entry that lists files inside. */
    public final boolean isGroup() {
        return children != null;
    }

    public final ArrayList<MediaItem> getChildren() {
        return children;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
