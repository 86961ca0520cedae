package defPackage;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;

public final class CleanupActivity3ScanListener implements ScanCallback {
    public final CleanupActivity3 activity;

    public CleanupActivity3ScanListener(CleanupActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CleanError error) {
        ScanCallback.ScanCallbacks.dispatchError(this, error);
    }

    @Override
    public void onStateChanged(ScanType type, ScanResult result, boolean canGoToClean) {
        CleanupActivity3.getBinding(this.activity).container.setVisibility(View.GONE);
        if (type != CleanupActivity3.getSource(this.activity)) {
            return;
        }
        CleanupActivity3.setScanning(this.activity, false);
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenCreated(new ScanCoroutine(result, this.activity, null));
    }

    @Override
    public void onItemFound(ScanType type, int index, BeaconDevice group) {
    }

    @Override
    public void onScanFinished(ScanType type, int progress) {
    }

    @Override
    public void onResult(ScanType type, String path, long size, Bundle extras) {
    }
}
