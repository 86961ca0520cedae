package com.viewkit.ui.ext;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** Click listeners that drop a click coming sooner than the interval after the last one handled. */
public final class ViewClicks {
    public static final long DEFAULT_INTERVAL_MS = 500L;

    private ViewClicks() {
    }

    /** Kotlin's default-argument form: bit 1 of {@code defaults} takes the default interval. */
    public static void onThrottledClick(View view, long intervalMs, Function1 action, int defaults, Object marker) {
        long interval = (defaults & 1) != 0 ? DEFAULT_INTERVAL_MS : intervalMs;
        long[] last = {-interval};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] >= interval) {
                last[0] = now;
                action.invoke(v);
            }
        });
    }
}
