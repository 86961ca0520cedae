package cleaner.sdk.model.result;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.scan.ScanType;

import java.util.ArrayList;

/**
 * What a finished scan hands to its callbacks: the scan type and the groups it found.
 */
public class ScanResult {
    public final ScanType scanType;
    public final Data result;

    public ScanResult(ScanType scanType, ArrayList<BeaconDevice> groups) {
        this.scanType = scanType;
        this.result = new Data(groups == null ? new ArrayList<>() : groups);
    }

    public final ScanType getScanType() {
        return scanType;
    }

    public final Data getResult() {
        return result;
    }

    public static final class Data {
        public final ArrayList<BeaconDevice> data;

        public Data(ArrayList<BeaconDevice> data) {
            this.data = data;
        }

        public final ArrayList<BeaconDevice> getData() {
            return data;
        }

        public final long getTotalSize() {
            long size = 0L;
            for (BeaconDevice group : data) {
                size += group.getSize();
            }
            return size;
        }
    }
}
