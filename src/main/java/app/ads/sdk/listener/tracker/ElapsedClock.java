package app.ads.sdk.listener.tracker;

import android.os.SystemClock;

/**
 * Monotonic time for measuring how long an ad request took.
 */
public final class ElapsedClock {
    public static final ElapsedClock INSTANCE = new ElapsedClock();

    private ElapsedClock() {
    }

    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public final long elapsedSince(long start) {
        return elapsedRealtime() - start;
    }
}
