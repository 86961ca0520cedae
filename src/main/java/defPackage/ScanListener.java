/*
 * Receives SDK scan callbacks for PhotoCleanupActivity. It counts found items and, on an IMAGE
 * state change, resets the activity's lists and launches ScanResultCoroutine to process the
 * session.
 */
package defPackage;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;

public final class ScanListener implements ScanCallback {

    /**
     * Activity whose state every callback updates.
     */
    public final PhotoCleanupActivity schedule;

    public ScanListener(PhotoCleanupActivity PhotoCleanupActivity) {
        this.schedule = PhotoCleanupActivity;
    }

    @Override
    public void onResult(ScanType type, String s, long l, Bundle bundle) {

    }

    @Override
    public void onItemFound(ScanType type, int index, BeaconDevice item) {
        this.schedule.setImageCount(this.schedule.getImageCount() + 1);

    }

    @Override
    public void onScanFinished(ScanType type, int total) {

    }

    @Override
    public void onStateChanged(ScanType type, ScanResult scanSession, boolean scanning) {
        // Set for every scan type, before the IMAGE check.
        PhotoCleanupActivity.setLoading(this.schedule, true);

        if (type != ScanType.IMAGE) {
            return;
        }
        PhotoCleanupActivity.getBinding(this.schedule).emptyView.setVisibility(View.GONE);
        PhotoCleanupActivity.setScanning(this.schedule, false);

        // Both lists are emptied before the coroutine refills them, so repeated state changes do
        // not duplicate groups.
        PhotoCleanupActivity.Companion.getAlbums().clear();

        PhotoCleanupActivity.getPendingItems(this.schedule).clear();
        // The session is processed once the activity is at least CREATED.
        LifecycleOwnerKt.getLifecycleScope(this.schedule).launchWhenCreated(new ScanResultCoroutine(scanSession, this.schedule, null));

    }

    @Override
    public void onError(CleanError error) {
        // Delegates to the interface's default error handling.
        ScanCallback.ScanCallbacks.dispatchError(this, error);
    }
}
