package platform.services.common.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for the outside analytics service: it logs each recorded value instead of sending it. */
public final class Analytics {
    private Analytics() {
    }

    public static void record(String event, Context context, String key, int value) {
        Log.d("Analytics", event + " " + key + "=" + value);
    }
}
