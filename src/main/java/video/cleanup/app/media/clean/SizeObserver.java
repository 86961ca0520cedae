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
            public void onFilesRemoved(List<String> list, long j) {
            }

            @Override
            public void onSpaceFreed(long j, boolean flag) {
                onBytesChanged(j);
            }
        });
    }

    public abstract void onBytesChanged(long j);
}
