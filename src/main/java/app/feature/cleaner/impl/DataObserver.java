package app.feature.cleaner.impl;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.CleanListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Cleans the given items and reports once space has been freed
 */
public abstract class DataObserver {
    public DataObserver(ArrayList<MediaItem> mediaItem) {
        SdkManager.scanBeacons(mediaItem, new CleanListener() {
            @Override
            public void onSpaceFreed(long freedBytes, boolean isMsg) {
                onDataChanged();
            }

            @Override
            public void onFilesRemoved(List<String> filePaths, long totalSize) {
            }
        });
    }

    /**
     * Called once cleaning has freed space
     */
    public abstract void onDataChanged();
}
