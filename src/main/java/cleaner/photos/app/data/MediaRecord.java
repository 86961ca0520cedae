package cleaner.photos.app.data;

import cleaner.sdk.model.MediaItem;

/** One row of the media store, as MediaRepository reads it. */
public final class MediaRecord {
    public final String path;
    public final long size;
    public final long dateModified;
    public final String uri;

    public MediaRecord(String path, long size, long dateModified, String uri) {
        this.path = path;
        this.size = size;
        this.dateModified = dateModified;
        this.uri = uri;
    }

    public final MediaItem toMediaItem() {
        MediaItem item = new MediaItem(path, size, dateModified, false);
        item.uri = uri;
        return item;
    }
}
