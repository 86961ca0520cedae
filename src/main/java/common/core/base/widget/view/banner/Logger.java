package common.core.base.widget.view.banner;

import android.util.Log;

/**
 * Debug output of the banner widget.
 */
public final class Logger {
    private static final String TAG = "Banner";

    private Logger() {
    }

    public static void trace(String message) {
        Log.d(TAG, message);
    }
}
