/*
 * Receives SDK scan callbacks for RecordsActivity and acts only on state changes for the
 * activity's current data source. It clears the pending flag and hands the result to
 * ApplyResultTask on the activity's lifecycle scope. Errors go to the interface's shared
 * dispatcher, and the item, finish and result callbacks do nothing.
 */
package defPackage;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;

public final class ScanResultListener implements ScanCallback {
    public final RecordsActivity activity;

    public ScanResultListener(RecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CleanError error) {
        ScanCallback.ScanCallbacks.dispatchError(this, error);
    }

    @Override
    public void onStateChanged(ScanType scanType, ScanResult result, boolean finished) {
        // This runs before the source check, so a callback for any other source also hides the top
        // layout.
        RecordsActivity.access$getBinding(activity).topLayout.setVisibility(View.GONE);
        /* 只处理当前数据源的结果 */
        if (scanType != RecordsActivity.access$getDataSource(activity)) {
            return;
        }
        RecordsActivity.access$setLoadPending(activity, false);
        // launchWhenCreated also runs while the activity is only created, such as after onStop, so
        // a late result still updates the list, unlike the scan launch, which waits for started.
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new ApplyResultTask(result, activity, null));
    }

    @Override
    public void onItemFound(ScanType scanType, int index, BeaconDevice item) {
    }

    @Override
    public void onScanFinished(ScanType scanType, int progress) {
    }

    @Override
    public void onResult(ScanType scanType, String name, long value, Bundle extras) {
    }
}
