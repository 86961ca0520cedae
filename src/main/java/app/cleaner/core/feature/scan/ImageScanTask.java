/*
 * Scan task for ScanType.IMAGE. Its start checks ImageScanTask.INSTANCE: if that is running, this
 * task registers a callback there and starts only once it reports; otherwise it starts right away.
 */
package app.cleaner.core.feature.scan;

import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanType;

public final class ImageScanTask extends ScanManager {

    public static final ImageScanTask INSTANCE = new ImageScanTask();

    public ImageScanTask() {
        super(null);
    }

    @Override
    public ScanType createEvent() {
        return ScanType.IMAGE;
    }

    @Override
    public void start() {
        final ImageScanTask task = this;
        // defer until the running scan has finished
        if (ImageScanTask.INSTANCE.isRunning()) {
            // Either callback method runs the base start for the task captured above.
            ImageScanTask.INSTANCE.addCallback(new ScanCallback() {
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
     * Calls ScanManager.start directly, so the callback does not go through the running check
     * again.
     */
    private void executeBase() {
        super.start();
    }
}
