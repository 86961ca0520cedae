package cn.jiguang.verifysdk.util;

import android.util.Log;

/**
 * Logging of the verification SDK, to the system log.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void verboseWithThrowable(String tag, String msg, Throwable t) {
        Log.v(tag, msg, t);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info2(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        warnWithThrowable(tag, msg, t);
    }

    public static void warn2(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn3(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warnWithThrowable(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error2(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void printError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void severe(String tag, String msg) {
        Log.e(tag, msg);
    }
}
