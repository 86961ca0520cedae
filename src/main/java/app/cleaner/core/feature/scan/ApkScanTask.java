package app.cleaner.core.feature.scan;

import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanType;

public final class ApkScanTask extends ScanManager {

    public static final ApkScanTask INSTANCE = new ApkScanTask();

    public ApkScanTask() {
        super(null);
    }

    @Override
    public ScanType createEvent() {
        return ScanType.APK;
    }

    @Override
    public void start() {
        // Scan task for ScanType.APK that will not start alongside a running deep clean. If
        // DeepCleanTask.INSTANCE is running, the start is queued as a callback on it; otherwise
        // the base start runs at once.
        final ApkScanTask task = this;
        // defer until the running deep clean has finished
        if (DeepCleanTask.INSTANCE.isRunning()) {
            // Either callback method triggers the base start, so any report from the deep clean
            // releases this scan.
            DeepCleanTask.INSTANCE.addCallback(new ScanCallback() {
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
     * Lets the callback reach ScanManager.start directly instead of re-entering this deferring
     * override.
     */
    private void executeBase() {
        super.start();
    }
}
