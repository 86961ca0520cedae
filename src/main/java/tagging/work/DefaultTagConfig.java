/*
 * Supplies a fixed TagConfig whose tag is decoded from a static byte array. It is always enabled,
 * has no endpoint or user token, and counts as ready only when the device id can be read.
 */
package tagging.work;

import app.device.support.DeviceIdProvider2;
import app.device.support.NibbleCodec;

public class DefaultTagConfig implements TagConfig {
    public static final byte[] keyBytes = {};

    @Override
    public String getTag() {
        return NibbleCodec.decodeString(keyBytes);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getEndpoint() {
        return null;
    }

    @Override
    public String getUserToken() {
        return null;
    }

    @Override
    public boolean isReady() {
        return DeviceIdProvider2.canReadDeviceId();
    }
}
