/*
 * Starts an SDK beacon scan over the given media items as soon as it is constructed, and hands
 * each freed-space report on to the subclass.
 */
package app.feature.cleanup.main;

import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.CleanListener;
import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public abstract class DeviceScanner {

    public DeviceScanner(ArrayList<MediaItem> items) {
        SdkManager.scanBeacons(items, new CleanListener() {

            @Override
            public void onSpaceFreed(long bytesFreed, boolean verified) {
                // Only the bytesFreed value is passed on as the argument; the verified flag is
                // dropped, and onFilesRemoved reports are ignored.
                onDeviceFound(bytesFreed);
            }

            @Override
            public void onFilesRemoved(List<String> files, long totalBytes) {
            }
        });
    }
    
    public abstract void onDeviceFound(long deviceId);
}
