package app.core.lib.detector.ui;

import app.core.common.settings.storage.PrefStore;

/** Keeps the name of the last Wi-Fi network that the camera detection scanned. */
public class StorageLogger {
    public static final String KEY_LAST_NETWORK = "camera_detection_last_network";

    public void save(String network) {
        PrefStore.putString(app.context.AppInfo.getContext(), KEY_LAST_NETWORK, network);
    }
}
