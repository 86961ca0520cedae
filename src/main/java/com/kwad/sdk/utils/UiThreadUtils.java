package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class UiThreadUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void postOnUiThread(Runnable runnable) {
        HANDLER.post(runnable);
    }

    /** Runs the task on the main thread after the delay; the token lets it be removed. */
    public static void runOnUiThreadDelay(Runnable runnable, Object token, long delayMillis) {
        HANDLER.postAtTime(runnable, token, android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
