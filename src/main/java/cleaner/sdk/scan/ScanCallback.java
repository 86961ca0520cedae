/*
 * Callback interface for scan progress, reporting errors, items found, per-type results,
 * completion and state changes. ScanCallbacks holds static helpers that take the callback as their
 * first argument.
 */
package cleaner.sdk.scan;

import android.os.Bundle;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;

public interface ScanCallback {
    void onError(CleanError cleanError);

    void onItemFound(ScanType scanType, int i, BeaconDevice file);

    void onResult(ScanType scanType, String str, long j, Bundle bundle);

    void onScanFinished(ScanType scanType, int i);

    void onStateChanged(ScanType scanType, ScanResult scanResult, boolean z);

    public final class ScanCallbacks {
        public static void dispatchError(ScanCallback scanCallback, CleanError error) {
        }

        public static void dispatchItemFound(ScanCallback scanCallback, ScanType type, int i, BeaconDevice file) {
        }
    }
}
