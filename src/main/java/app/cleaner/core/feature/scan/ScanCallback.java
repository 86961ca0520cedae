/*
 * Receives a scan task's CleanError result or its size. The tasks here use either one as a signal
 * to begin.
 */
package app.cleaner.core.feature.scan;

import cleaner.sdk.scan.CleanError;

public interface ScanCallback {

    void onResult(CleanError error);

    void onSize(long size);
}
