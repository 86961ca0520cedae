// Stand-in for the Kuaishou ad SDK core's activity tracker, which the SDK core starts; it is not started,
// so there is no current activity.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;

public final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public static Activity getCurrentActivity() {
        return null;
    }
}
