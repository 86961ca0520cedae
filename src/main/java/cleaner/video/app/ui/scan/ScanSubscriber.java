/*
 * Adapts the shared video scan task's callback into three abstract hooks for subclasses. Calling
 * subscribe registers a new anonymous listener on VideoScanTask.INSTANCE. State changes hand the
 * result's data list to onListLoaded, results forward their string and count to onFileProgress,
 * and errors pass through the ScanCallbacks dispatcher before onConnected runs. Item-found events
 * go only to that dispatcher, and scan completion does nothing.
 */
package cleaner.video.app.ui.scan;

import android.os.Bundle;

import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;

import app.cleaner.core.feature.scan.VideoScanTask;

import java.util.ArrayList;

public abstract class ScanSubscriber {

    public final void subscribe() {
        VideoScanTask.INSTANCE.addListener(new ScanCallback() {
            @Override
            public void onItemFound(ScanType scanType, int totalProgress, BeaconDevice beaconDevice) {
                ScanCallback.ScanCallbacks.dispatchItemFound(this, scanType, totalProgress, beaconDevice);
            }

            @Override
            public void onStateChanged(ScanType type, ScanResult result, boolean scanning) {
                onListLoaded(result.getResult().getData());
            }

            @Override
            public void onResult(ScanType paramType, String result, long totalItems, Bundle bundle) {
                onFileProgress(result, totalItems);
            }

            @Override
            public void onError(CleanError paramCleanError) {
                ScanCallback.ScanCallbacks.dispatchError(this, paramCleanError);
                // Runs after the error dispatch, so a subclass reaches onConnected only once the
                // shared handler has received the error.
                onConnected();
            }

            @Override
            public void onScanFinished(ScanType scanType, int totalProgress) {
            }
        });
    }

    public abstract void onFileProgress(String path, long size);

    public abstract void onConnected();

    public abstract void onListLoaded(ArrayList<BeaconDevice> groups);
}
