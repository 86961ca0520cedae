/*
 * Base for one cleaning run: constructing a subclass hands the media list to
 * SdkManager.scanBeacons with a listener, and the subclass gets the result through onFinished.
 */
package app.cleaner.core.audio.util;

import java.util.ArrayList;
import java.util.List;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.CleanListener;

public abstract class AudioCleanTask {

    public AudioCleanTask(ArrayList<MediaItem> list) {
        SdkManager.scanBeacons(list, new CleanListener() {
            @Override
            public void onSpaceFreed(long bytes, boolean updated) {
                onFinished(bytes);
            }

            @Override
            public void onFilesRemoved(List<String> paths, long freedBytes) {
            }
        });
    }

    /**
     * Called from onSpaceFreed with the freed byte count; onFilesRemoved does nothing, so this is
     * the only completion path.
     */
    public abstract void onFinished(long bytes);
}
