/*
 * Bridges scan events from ImageScanTask.INSTANCE to three abstract hooks that subclasses
 * implement. startListening registers a ScanCallback that calls onComplete on errors, passes the
 * result data list to onListLoaded on state changes, and passes path and size to onFileUpdate for
 * each file result.
 */
package cleaner.core.app.ui.photos.listener;

import android.os.Bundle;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;

import app.cleaner.core.feature.scan.ImageScanTask;

import java.util.ArrayList;

public abstract class SessionListener {
    public final void startListening() {

        ImageScanTask.INSTANCE.addListener(new ScanCallback() {
            @Override
            public void onError(CleanError error) {
                // The error is dispatched first and onComplete runs afterwards, so the subclass
                // hears that the session ended only after the error was handled.
                ScanCallback.ScanCallbacks.dispatchError(this, error);
                onComplete();
            }

            @Override
            public void onItemFound(ScanType scanType, int index, BeaconDevice beacon) {
                ScanCallback.ScanCallbacks.dispatchItemFound(this, scanType, index, beacon);
            }

            @Override
            public void onStateChanged(ScanType scanType, ScanResult state, boolean z) {
                // Neither scanType nor the boolean flag is read; every state change hands the
                // current data list to onListLoaded.
                onListLoaded(state.getResult().getData());
            }

            @Override
            public void onResult(ScanType scanType, String path, long currentSize, Bundle bundle) {
                // Only the path and current size are passed on; the Bundle is not read.
                onFileUpdate(path, currentSize);
            }

            @Override
            public void onScanFinished(ScanType scanType, int status) {

            }
        });
    }

    public abstract void onComplete();

    public abstract void onFileUpdate(String path, long currentSize);

    public abstract void onListLoaded(ArrayList<BeaconDevice> beacons);
}
