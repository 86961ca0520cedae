/*
 * Scan task for ScanType.DEEP_CLEAN, the counterpart of ApkScanTask. While ApkScanTask.INSTANCE is
 * running, the start is queued as a callback on it; otherwise the base start runs immediately.
 */
package app.cleaner.core.feature.scan;

import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanType;

public final class DeepCleanTask extends ScanManager {

    public static final DeepCleanTask INSTANCE = new DeepCleanTask();

    public DeepCleanTask() {
        super(null);
    }

    @Override
    public ScanType createEvent() {
        return ScanType.DEEP_CLEAN;
    }

    @Override
    public void start() {
        final DeepCleanTask task = this;
        // defer until the running APK scan has finished
        if (ApkScanTask.INSTANCE.isRunning()) {
            // Both onResult and onSize lead to the base start, so whichever the APK scan reports
            // releases the deep clean.
            ApkScanTask.INSTANCE.addCallback(new ScanCallback() {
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
     * Calls ScanManager.start without passing through the deferring override again.
     */
    private void executeBase() {
        super.start();
    }
}
