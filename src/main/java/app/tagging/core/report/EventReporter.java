package app.tagging.core.report;

import android.os.Bundle;

import java.util.Map;

import app.stats.core.model.EventPriority;
import app.stats.core.report.event.impl.EventFactory;

/**
 * Reports the events of the tag code through the statistics event factory.
 */
public final class EventReporter {

    public static final int EVENT_ID = 84037493;
    public static final int MAX_ENTRIES = 20;

    public static void sendMessage(int eventId, Bundle bundle, boolean deliverNow) {
        new EventFactory("tag", EventPriority.LOW.ordinal(), false, deliverNow).sendWithBundle(eventId, bundle);
    }

    /** Reports the first entries of the map, at most {@link #MAX_ENTRIES} of them. */
    public static void putLimitedEntries(Map<String, String> entries) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            if (bundle.size() >= MAX_ENTRIES) {
                break;
            }
            bundle.putString(entry.getKey(), entry.getValue());
        }
        sendMessage(EVENT_ID, bundle, false);
    }

    public static final class BundleSender {
        public static void sendBundle(Bundle bundle) {
            sendMessage(EVENT_ID, bundle, false);
        }
    }
}
