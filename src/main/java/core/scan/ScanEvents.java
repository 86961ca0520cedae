package core.scan;

import android.os.Bundle;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.ScanType;

import java.util.ArrayList;

/** Events of one scan, from the engine to SdkManager. */
public interface ScanEvents {
    void onItemFound(ScanType scanType, int index, BeaconDevice item);

    void onScanFinished(ScanType scanType, ScanResult summary, boolean success);

    void onProgress(ScanType scanType, int progress);

    void onResult(ScanType scanType, String name, long sizeBytes, Bundle extra);

    void onBeaconScanned(ScanType scanType, ArrayList<BeaconDevice> beacons, boolean success);
}
