package com.ss.android.downloadlib.event;

import com.ss.android.downloadlib.helper.AdLogger;

/** Notes an ad's download click; the ad SDK's click server is not rebuilt, so it goes to the log. */
public class ClickTracker {
    private static final ClickTracker INSTANCE = new ClickTracker();

    public static ClickTracker getInstance() {
        return INSTANCE;
    }

    public void trackClick(long adId, String logExtra) {
        AdLogger.log("ClickTracker", "click " + adId + " " + logExtra, null);
    }
}
