/*
 * Stand-in for the device-id SDK's collector type (device.ids), which is not served: the app
 * hands the SDK its tag, user token, fallback id and version tag through it.
 */
package device.ids;

public abstract class ReceiverDeviceInfoCollector {
    public String getTag() {
        return null;
    }

    public abstract String getUserToken();

    public abstract String getFallbackId();

    public String getVersionTag() {
        return null;
    }
}
