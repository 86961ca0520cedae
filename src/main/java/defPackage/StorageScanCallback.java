/*
 * Receives SDK scan callbacks for the storage screen and hands APK state changes to TabLoader.
 * TabLoader runs on the activity's lifecycle scope, so building the tabs waits until the activity
 * is at least created. Errors go to the interface's dispatcher, and onItemFound and onScanFinished
 * do nothing.
 */
package defPackage;

import android.os.Bundle;
import android.text.format.Formatter;

import androidx.lifecycle.LifecycleOwnerKt;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;

import app.ui.splash.progress.StringDecryptor;

public final class StorageScanCallback implements ScanCallback {
    public final StorageCleanActivity activity;

    public StorageScanCallback(StorageCleanActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onError(CleanError cleanError) {
        ScanCallback.ScanCallbacks.dispatchError(this, cleanError);
    }

    @Override
    public void onStateChanged(ScanType scanType, ScanResult scanResult, boolean isComplete) {
        // Other scan types are ignored; isComplete is not checked, so every APK state change
        // rebuilds the tabs.
        if (scanType != ScanType.APK) {
            return;
        }
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenCreated(new TabLoader(scanResult, this.activity, null));
    }

    @Override
    public void onResult(ScanType scanType, String str, long j, Bundle bundle) {
        String message = str + StringDecryptor.decrypt(new byte[]{},
                new byte[]{}) + Formatter.formatShortFileSize(this.activity.getApplicationContext(), j);
    }

    @Override
    public void onItemFound(ScanType scanType, int i, BeaconDevice beaconDevice) {
    }

    @Override
    public void onScanFinished(ScanType scanType, int i) {
    }
}
