package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

/**
 * Vibration and delayed work of the ad pages.
 */
public final class SystemUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final long VIBRATE_MS = 100;

    private SystemUtils() {
    }

    @SuppressWarnings("deprecation")
    public static void vibrate(Context context, Vibrator vibrator) {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public static void cancelVibrate(Context context, Vibrator vibrator) {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /** Runs the task on the main thread after the delay; the token lets it be removed. */
    public static void runOnUiThreadDelay(Runnable runnable, Object token, long delayMillis) {
        HANDLER.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMillis);
    }
}
