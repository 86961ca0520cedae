/*
 * Keeps ordered lists of ActionHandler per event id, filled from HandlerMapFactory when the class
 * loads and again on each reload. EventGate asks isAllowed, which picks the first handler whose
 * handle accepts the event and lets its run decide. An id with no handler is allowed.
 */
package app.registry;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.action.handlers.ActionHandler;
import app.action.handlers.HandlerMapFactory;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HandlerRegistry {

    /**
     * reload clears this map and then refills it, so a lookup made between the two steps finds no
     * handler and treats the event as allowed.
     */
    public static final ConcurrentHashMap<Integer, List<ActionHandler>> handlers = new ConcurrentHashMap<>();

    static {
        reload();
    }

    @Nullable
    public static ActionHandler findHandler(int eventId, Bundle bundle) {
        // The order of each list is the priority: the first handler whose handle returns true
        // wins, and later handlers are not asked.
        List<ActionHandler> list = handlers.get(eventId);
        if (list == null || list.isEmpty()) {
            return null;
        }

        for (ActionHandler handler : list) {
            if (handler.handle(eventId, bundle)) {
                return handler;
            }
        }

        return null;
    }

    public static boolean isAllowed(int eventId, Bundle bundle) {
        ActionHandler handler = findHandler(eventId, bundle);
        if (handler == null) {
            return true;
        }
        // A matching handler's run result is final: false blocks the event in
        // EventGate.processBundle.
        return handler.run();
    }

    public static void reload() {
        handlers.clear();
        handlers.putAll(HandlerMapFactory.buildHandlerMap());
    }
}
