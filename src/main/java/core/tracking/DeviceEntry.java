package core.tracking;

/** When a scan result group was last seen. */
public final class DeviceEntry {
    public final long seenAt = System.currentTimeMillis();
}
