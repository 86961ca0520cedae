/*
 * Starts an SDK scan of the given items as soon as an instance is built, and passes each byte
 * count from onSpaceFreed to the subclass's onBytesChanged.
 */
package video.cleanup.app.media.clean;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.CleanListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SizeObserver {

    public SizeObserver(ArrayList<MediaItem> items) {
        SdkManager.scanBeacons(items, new CleanListener() {
            @Override
            public void onFilesRemoved(List<String> paths, long size) {
            }

            @Override
            public void onSpaceFreed(long bytes, boolean flag) {
                onBytesChanged(bytes);
            }
        });
    }

    public abstract void onBytesChanged(long bytes);
}
