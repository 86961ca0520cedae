package app.stats.core.report.event;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.context.AppInfo;
import app.stats.core.storage.RequestDispatcher;

/**
 * Base event: hands bundle events to the request dispatcher.
 */
@SuppressLint("LongLogTag")
public class BaseEvent {

    public String eventName;
    public int eventType;
    public boolean isSync;
    public boolean isUrgent;

    public BaseEvent(String name, int type, boolean sync, boolean urgent) {
        this.eventName = name;
        this.eventType = type;
        this.isSync = sync;
        this.isUrgent = urgent;
    }

    /**
     * Dispatch an event with a snapshot of its payload and the current time.
     *
     * @param eventId  event identifier code
     * @param bundle   event payload data; may be null
     * @param dataType payload type indicator
     * @param module   originating module identifier
     * @param action   event action code
     */
    public final void dispatch(int eventId, Bundle bundle, int dataType,
                               String module, String action) {
        if (AppInfo.getContext() == null) return;
        // Bundle: snapshot the data
        Bundle eventBundle = null;
        if (bundle != null) {
            eventBundle = (Bundle) bundle.clone();
        }
        long timestamp = System.currentTimeMillis();
        RequestDispatcher.enqueue(eventName, eventId, dataType, module,
                action, eventBundle, timestamp, isSync, isUrgent, eventType);
    }
}
