/*
 * Scan task for ScanType.VIDEO, built like ImageScanTask. While VideoScanTask.INSTANCE is running,
 * its start waits for a callback from that instance; otherwise the base start runs at once.
 */
package app.cleaner.core.feature.scan;

import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanType;

public final class VideoScanTask extends ScanManager {

    public static final VideoScanTask INSTANCE = new VideoScanTask();

    public VideoScanTask() {
        super(null);
    }

    @Override
    public ScanType createEvent() {
        return ScanType.VIDEO;
    }

    @Override
    public void start() {
        final VideoScanTask task = this;
        // defer until the running scan has finished
        if (VideoScanTask.INSTANCE.isRunning()) {
            // Either onResult or onSize runs the base start for the captured task.
            VideoScanTask.INSTANCE.addCallback(new ScanCallback() {
                @Override
                public void onResult(CleanError result) {
                    task.executeBase();
                }

                @Override
                public void onSize(long size) {
                    task.executeBase();
                }
            });
        } else {
            task.executeBase();
        }
    }

    /**
     * Reaches ScanManager.start directly, skipping this class's running check.
     */
    private void executeBase() {
        super.start();
    }
}
