package app.lifecycle.tracker;

import java.util.UUID;

/**
 * Ids put on ad events: a new id for each request, and the device's advertising ids (OAID, AAID),
 * which come from the MSA SDK; without it they are empty.
 */
public final class DeviceIds {
    private DeviceIds() {
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static String getOaid() {
        return "";
    }

    public static String getAaid() {
        return "";
    }
}
