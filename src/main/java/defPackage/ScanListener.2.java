package defPackage;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;
import com.scanner.model.BeaconDevice;
import com.scanner.model.result.ScanResult;

public final class ScanListener implements ScanCallback {
    public final CleanupActivity3 activity;

    public ScanListener(CleanupActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CleanError error) {
        ScanCallback.DefaultImpls.onError(this, error);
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
    public void onGroupUpdated(ScanType type, int index, BeaconDevice group) {
    }

    @Override
    public void onProgress(ScanType type, int progress) {
    }

    @Override
    public void onItemFound(ScanType type, String path, long size, Bundle extras) {
    }
}
