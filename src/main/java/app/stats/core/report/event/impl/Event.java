package app.stats.core.report.event.impl;

import android.os.Bundle;

import app.stats.core.model.EventPriority;
import app.stats.core.storage.TimestampCache;
import app.ui.splash.progress.StringDecryptor;

/**
 * Event with activity timestamp tracking that can be raised from low
 * to high priority.
 */
public final class Event extends AbstractEvent {

    public long timestamp = -1L;
    public int level = 0;

    public Event(String name, int level, boolean sync, boolean urgent) {
        super(name, level, sync, urgent);
    }

    /**
     * Record this activity's timestamp for session tracking.
     *
     * @param sessionId the session identifier
     * @return this event instance
     */
    public Event recordTime(String sessionId) {
        TimestampCache.recordTime(sessionId);
        return this;
    }

    /**
     * Attach a timestamp to the event Bundle. If no timestamp set, skip.
     */
    public Bundle withTimestamp(Bundle bundle) {
        if (bundle == null) bundle = new Bundle();
        if (timestamp >= 0L) {
            bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
        }
        return bundle;
    }

    /**
     * Send the event with the given id and bundle payload.
     *
     * @param eventId unique event identifier
     * @param data    event data bundle
     * @return this event instance for chaining
     */
    public Event send(int eventId, Bundle data) {
        dispatch(eventId, withTimestamp(data), level, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Retrieve timing data for a previously-recorded activity.
     *
     * @param sessionId the session identifier
     * @return this event instance for chaining
     */
    public Event setActivity(String sessionId) {
        this.timestamp = TimestampCache.getAgeMillis(sessionId);
        return this;
    }

    public Event upgrade() {
        // Upgrade low-priority to high-priority
        if (eventType == EventPriority.LOW.ordinal()) {
            eventType = EventPriority.HIGH.ordinal();
        }
        return this;
    }
}
