/*
 * Starts a clean over a list of media items in its constructor and reports freed space to a
 * subclass through onProgress.
 */
package app.feature.clean.wechat;

import java.util.ArrayList;
import java.util.List;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.CleanListener;

public abstract class ScanResultHandler {


    public ScanResultHandler(ArrayList<MediaItem> items) {
        SdkManager.scanBeacons(items,
                new CleanListener() {
                    @Override
                    public void onSpaceFreed(long bytes, boolean isDone) {
                        // onProgress gets the byte count of each report whether or not isDone is
                        // set; the removed-paths report below is ignored.
                        onProgress(bytes);
                    }

                    @Override
                    public void onFilesRemoved(List<String> deletedPaths, long bytesFreed) {

                    }
                });
    }

    public abstract void onProgress(long bytes);
}
