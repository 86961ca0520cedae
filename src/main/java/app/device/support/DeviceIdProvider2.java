package app.device.support;

import android.text.TextUtils;

/**
 * Whether a device id can be had yet.
 */
public final class DeviceIdProvider2 {

    public static boolean canReadDeviceId() {
        try {
            return !TextUtils.isEmpty(DeviceIdProvider.getDeviceId());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
