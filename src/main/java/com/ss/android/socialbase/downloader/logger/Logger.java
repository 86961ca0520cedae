package com.ss.android.socialbase.downloader.logger;

import android.util.Log;

/** The download SDK's debug log. */
public class Logger {
    private static final String TAG = "DownloadSdk";

    public static boolean debug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (debug()) {
            Log.d(tag, message);
        }
    }
}
