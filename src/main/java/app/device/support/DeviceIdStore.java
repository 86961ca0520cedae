package app.device.support;

import app.analytics.store.SettingsStore;

/**
 * Where the device id is kept: the platform's id file, which produces the id on first use.
 */
public final class DeviceIdStore {

    /** Set when the device must not be looked at further; nothing in the app sets it yet. */
    public static volatile boolean blocked;

    public static String getSavedDeviceId() {
        return SettingsStore.getDeviceId("");
    }

    /** The id under the older keys, or the id file's when those hold none. */
    public static String getSavedDeviceIdLegacy() {
        return SettingsStore.getDeviceKeyFallback();
    }

    public static boolean isDeviceBlocked() {
        return blocked;
    }
}
