package com.ss.android.downloadlib.addownload;

import android.util.Log;

import com.ss.android.download.api.monitor.ExceptionMonitor;

/**
 * The ad download library's shared parts. The ad SDK that would hand in its settings, event
 * sender and exception monitor is not rebuilt, so an exception goes to the log.
 */
public class AdGlobals {
    private static final String TAG = "AdDownload";
    private static final AdGlobals INSTANCE = new AdGlobals();

    public static AdGlobals getInstance() {
        return INSTANCE;
    }

    public void logException(Throwable t, String message) {
        Log.w(TAG, message, t);
    }

    public static ExceptionMonitor getExceptionMonitor() {
        return new ExceptionMonitor() {
            @Override
            public void reportException(Throwable t, String message) {
                INSTANCE.logException(t, message);
            }
        };
    }
}
