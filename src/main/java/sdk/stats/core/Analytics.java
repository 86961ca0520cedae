package sdk.stats.core;

import sdk.stats.core.event.record.impl.AnalyticsEvent;

/** Hands out the events that a page fills and sends. */
public class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public AnalyticsEvent createEvent() {
        return new AnalyticsEvent();
    }
}
