package core.engine;

import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;
import core.clean.CleanProgressCallback;
import core.scan.ScanEvents;

import java.util.ArrayList;

/** The scan engine behind SdkManager: scans storage for a ScanType and deletes chosen files. */
public interface BleScanner {
    boolean isScanning(ScanType type);

    void startScan(ScanType type, ScanEvents events);

    void cancel(ScanType type);

    void removeListener(ScanCallback callback);

    void scanDevices(ArrayList<MediaItem> items, CleanProgressCallback callback);
}
