package com.kwad.sdk.utils;

/**
 * When an ad push was last shown (0: not shown in this run).
 */
public final class PushRecordUtils {
    private static long lastPushShowTime;

    private PushRecordUtils() {
    }

    public static long getLastPushShowTime() {
        return lastPushShowTime;
    }
}
