package app.download.db;

import android.content.Context;

public class NetworkConfig {
    public static int getRefreshIntervalMillis(Context context) {
        return 20_000;
    }

    public static int getSyncIntervalMillis(Context context) {
        return 60_000;
    }

    public static int getRolloutPercent(Context context) {
        return 1000;
    }

    // the action of the broadcast that wakes the manager's receiver
    public static String appendHostSuffix(String packageName) {
        return packageName + ".download.WAKE";
    }
}
