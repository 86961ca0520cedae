package com.kwad.sdk.core.log;

import android.util.Log;

/**
 * Logging of the Kuaishou SDK parts.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable t) {
        Log.e("Logger2", Log.getStackTraceString(t));
    }

    public static void printStackTraceOnly(Throwable t) {
        Log.w("Logger2", Log.getStackTraceString(t));
    }
}
