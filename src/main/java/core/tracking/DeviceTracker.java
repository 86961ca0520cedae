package core.tracking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The result groups of the latest scans, by group id. */
public final class DeviceTracker {
    public static final Map<String, DeviceEntry> entries = new ConcurrentHashMap<>();

    private DeviceTracker() {
    }

    public static void track(String id, DeviceEntry entry) {
        entries.put(id, entry);
    }
}
