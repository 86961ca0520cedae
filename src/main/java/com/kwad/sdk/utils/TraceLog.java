package com.kwad.sdk.utils;

import android.util.Log;

/**
 * Records a step of an ad load in the debug log.
 */
public final class TraceLog {
    private TraceLog() {
    }

    public static void record(String tag, String step) {
        Log.d(tag, step);
    }
}
