/*
 * Wraps a list of segments as a value object, as returned by Codec.decodePlaylist; equality and
 * hash code depend only on that list.
 */
package app.download.db.hls;

import app.download.db.hls.m3u8.Segment;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Playlist.
 *
 * <p>
 *     Simple Playlist representation with its segments.
 * </p>
 */
public final class Playlist {

    public final List<Segment> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + items
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two playlists are equal when their lists are equal element by element, or both are null.
        return o instanceof Playlist && Intrinsics.areEqual(items, ((Playlist) o).items);
    }

    @Override
    public int hashCode() {
        return items != null ? items.hashCode() : 0;
    }

    /**
     * Stores the list reference without copying, so later changes to the caller's list show
     * through getItems.
     */
    public Playlist(List<Segment> items) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.items = items;
    }

    public final List<Segment> items;
}
