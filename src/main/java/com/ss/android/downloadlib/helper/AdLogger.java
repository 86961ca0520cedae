package com.ss.android.downloadlib.helper;

import android.util.Log;

/** The ad download library's debug log. */
public class AdLogger {
    public static void log(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
