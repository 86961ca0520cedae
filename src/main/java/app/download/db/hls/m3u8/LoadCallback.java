/*
 * Receives the outcome of ManifestLoader.load: either a non-empty segment list or a signal that
 * none were found.
 */
package app.download.db.hls.m3u8;

import java.util.List;

public interface LoadCallback {
    void onLoaded(List<Segment> result);

    void onEmpty();
}
