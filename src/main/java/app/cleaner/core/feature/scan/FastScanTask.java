/*
 * Scan task for ScanType.FAST_SCAN that keeps ScanManager's start as is, waiting on no other task.
 */
package app.cleaner.core.feature.scan;

import cleaner.sdk.scan.ScanType;

public final class FastScanTask extends ScanManager {

    public static final FastScanTask INSTANCE = new FastScanTask();

    public FastScanTask() {
        super(null);
    }

    @Override
    public ScanType createEvent() {
        return ScanType.FAST_SCAN;
    }
}
