package app.feature.cleaner.core;

import cleaner.sdk.SdkManager;
import sdk.cleaner.model.MediaItem;
import cleaner.sdk.scan.CleanListener;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageWatcher {

    public StorageWatcher(ArrayList<MediaItem> selectedItems) {
        SdkManager.INSTANCE.startCleanup(selectedItems, new CleanListener() {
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
