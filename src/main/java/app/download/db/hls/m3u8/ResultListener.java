/*
 * Callback for a result list, invoked by PlaylistManager's main-thread handler on message what 1.
 */
package app.download.db.hls.m3u8;

import java.util.List;

public interface ResultListener {
    void onResult(List<Object> result);
}
