package app.stats.core.report.event.impl;

import android.os.Bundle;
import android.text.TextUtils;

import app.service.StatsService;
import app.service.ThreadPools;
import app.stats.core.model.EventPriority;
import app.ui.splash.progress.StringDecryptor;

/**
 * Factory for creating and dispatching analytics events with fluent API.
 */
public class EventFactory extends AbstractEvent {

    public EventFactory(String name, int priority, boolean sticky, boolean upgradable) {
        super(name, priority, sticky, upgradable);
    }

    /** Default factory. */
    public static EventFactory createDefault() {
        return create(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false, true);
    }

    /** Create factory with low priority and explicit delivery options. */
    public static EventFactory create(String eventName, boolean sticky, boolean deliver) {
        if (TextUtils.isEmpty(eventName)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
        return new EventFactory(eventName, EventPriority.LOW.ordinal(), sticky, deliver);
    }

    /** Create factory with default sticky settings for custom event names. */
    public static EventFactory createNamed(String eventName) {
        return create(eventName, false, true);
    }

    /**
     * Send event with a data bundle.
     *
     * @param eventId unique event type identifier
     * @param data    event payload as Bundle
     * @return this factory for chaining
     */
    public EventFactory sendWithBundle(int eventId, Bundle data) {
        dispatch(eventId, data, 0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Send event with code only, no payload bundle.
     *
     * @param eventId event code identifier
     * @return this factory for chaining
     */
    public EventFactory sendCode(int eventId) {
        dispatch(eventId, null, 0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Pass the tag to the stats service on a background executor,
     * unless it is empty or one of the excluded values.
     *
     * @param tag the tag to set
     */
    public void submit(String tag) {
        if (tag != null && !"".equals(tag)
                && !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(tag)
                && !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(tag)) {
            ThreadPools.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    StatsService.getInstance().setTag(tag);
                }
            });
        }
    }

    /**
     * Convert this factory to an Event with activity timestamp tracking.
     *
     * @return configured Event instance
     */
    public Event toBuilder() {
        return new Event(eventName, eventType, isSync, isUrgent);
    }
}
