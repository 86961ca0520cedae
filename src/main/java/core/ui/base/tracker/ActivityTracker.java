package core.ui.base.tracker;

import android.app.Activity;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Page tracking of the cleaning screens: records when a page was created and shown. It stands in
 * for the analytics back end, which is not part of this tree; the records stay in memory.
 */
public final class ActivityTracker {
    public static final List<String> events = new ArrayList<>();

    private ActivityTracker() {
    }

    public static synchronized void trackCreated(Activity activity) {
        events.add("created " + activity.getClass().getName() + " " + SystemClock.elapsedRealtime());
    }

    public static synchronized void trackShown(Activity activity) {
        events.add("shown " + activity.getClass().getName() + " " + SystemClock.elapsedRealtime());
    }
}
