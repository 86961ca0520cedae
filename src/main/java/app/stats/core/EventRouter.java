package app.stats.core;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.stats.core.report.event.impl.EventFactory;

/**
 * The routes of the platform's events into the stats SDK: one named event factory per source, made
 * on first use, that sends each event with its code and data.
 */
public final class EventRouter {

    /** Told of the stats SDK's events once it is started. */
    public interface Listener {
    }

    public static final Map<String, EventRouter> routes = new HashMap<>();

    public final EventFactory factory;

    public EventRouter(EventFactory factory) {
        this.factory = factory;
    }

    public static synchronized EventRouter getRouteFor(String name) {
        EventRouter route = routes.get(name);
        if (route == null) {
            route = new EventRouter(EventFactory.createNamed(name));
            routes.put(name, route);
        }
        return route;
    }

    public void dispatch(int eventId, Bundle data) {
        factory.sendWithBundle(eventId, data);
    }
}
