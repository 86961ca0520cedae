/*
 * Returns a device ID held in a static field. When that field is empty it loads DeviceIdStore's
 * saved value, and if that is also empty, the legacy value.
 */
package app.device.support;

import android.text.TextUtils;

public class DeviceIdProvider {

    public static String cachedDeviceId = "";

    public static String getDeviceId() {
        if ( TextUtils.isEmpty( cachedDeviceId ) ) {
            cachedDeviceId = DeviceIdStore.getSavedDeviceId();
            if ( TextUtils.isEmpty( cachedDeviceId ) ) {
                cachedDeviceId = DeviceIdStore.getSavedDeviceIdLegacy();
            }
        }
        return cachedDeviceId;
    }
}
