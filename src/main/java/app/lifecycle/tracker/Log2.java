package app.lifecycle.tracker;

import android.util.Log;

/**
 * Logcat output of the ad mediation layer.
 */
public final class Log2 {
    public static final Log2 INSTANCE = new Log2();

    private Log2() {
    }

    public final void logMessage(String tag, String message) {
        Log.d(tag, message);
    }

    public final void logError(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** Java form of the Kotlin call with default arguments: bit 4 of the mask leaves the error out. */
    public static void log(Log2 log2, String tag, String message, Throwable error, int mask, Object marker) {
        log2.logError(tag, message, (mask & 4) != 0 ? null : error);
    }
}
