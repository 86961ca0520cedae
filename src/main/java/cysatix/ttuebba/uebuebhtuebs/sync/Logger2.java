package cysatix.ttuebba.uebuebhtuebs.sync;

import android.util.Log;

import java.util.Locale;

/** The crash monitor's log: each line goes to the platform log. */
public final class Logger2 {
    private static final String TAG = "Logger2";

    private Logger2() {
    }

    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.US, format, args);
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    /** @return true: the throwable is logged */
    public static boolean logWarn(Throwable t) {
        Log.w(TAG, t);
        return true;
    }

    /** @return true: the throwable is logged */
    public static boolean logError(Throwable t) {
        Log.e(TAG, "", t);
        return true;
    }
}
