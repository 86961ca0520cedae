package cleaner.video.app.ui.scan;

import android.os.Bundle;

import com.scanner.model.result.ScanResult;
import com.scanner.model.BeaconDevice;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;

import app.cleaner.core.feature.scan.VideoScanTask;

import java.util.ArrayList;

public abstract class ScanSubscriber {

    public final void subscribe() {
        VideoScanTask.INSTANCE.addCallback(new ScanCallback() {
            @Override
            public void onItemFound(ScanType scanType, int totalProgress, BeaconDevice beaconDevice) {
                ScanCallback.DefaultImpls.onItemFound(this, scanType, totalProgress, beaconDevice);
            }

            @Override
            public void onStateChanged(ScanType type, ScanResult result, boolean scanning) {
                onListLoaded(result.getPayload().getData());
            }

            @Override
            public void onResult(ScanType paramType, String result, long totalItems, Bundle bundle) {
                onFileProgress(result, totalItems);
            }

            @Override
            public void onError(CleanError paramCleanError) {
                ScanCallback.DefaultImpls.onError(this, paramCleanError);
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
