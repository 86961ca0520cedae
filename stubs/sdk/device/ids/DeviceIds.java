/*
 * Stand-in for the device-id SDK (sdk.device.ids), which is not served. It keeps the collector
 * that the app registers and whether the SDK was started; the SDK's own id service is not rebuilt.
 */
package sdk.device.ids;

import device.ids.ReceiverDeviceInfoCollector;

public final class DeviceIds {
    private static volatile ReceiverDeviceInfoCollector collector;
    private static volatile boolean started;

    public static void registerListener(ReceiverDeviceInfoCollector listener) {
        collector = listener;
    }

    public static void initSdk() {
        started = true;
    }
}
