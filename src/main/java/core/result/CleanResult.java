package core.result;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.ScanType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** A finished scan's result, with its size and file count per category code. */
public final class CleanResult extends ScanResult {
    public final Map<Integer, Long> sizeMap = new HashMap<>();
    public final Map<Integer, Integer> itemCounts = new HashMap<>();

    public CleanResult(ScanType scanType, ArrayList<BeaconDevice> groups) {
        super(scanType, groups);
        for (BeaconDevice group : getResult().getData()) {
            Long size = sizeMap.get(group.getCategory());
            sizeMap.put(group.getCategory(), (size == null ? 0L : size) + group.getSize());
            Integer count = itemCounts.get(group.getCategory());
            itemCounts.put(group.getCategory(), (count == null ? 0 : count) + group.getItems().size());
        }
    }

    public Map<Integer, Long> getSizeMap() {
        return sizeMap;
    }

    public Map<Integer, Integer> getItemCounts() {
        return itemCounts;
    }
}
