/*
 * Passes the selected media items to SdkManager.scanBeacons with a listener, and calls the
 * subclass's onRefresh on each onSpaceFreed callback. The freed amount, the flag and the
 * removed-path reports are all ignored.
 */
package app.feature.cleaner.core;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.CleanListener;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageWatcher {

    public StorageWatcher(ArrayList<MediaItem> selectedItems) {
        SdkManager.scanBeacons(selectedItems, new CleanListener() {
            @Override
            public void onFilesRemoved(List<String> removedPaths, long bytesFreed) {
            }

            @Override
            public void onSpaceFreed(long freedSpace, boolean isRemove) {
                onRefresh();
            }
        });
    }

    public abstract void onRefresh();
}
