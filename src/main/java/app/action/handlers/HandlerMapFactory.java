package app.action.handlers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the event rules by event id. The app defines no rule, so every event is allowed.
 */
public final class HandlerMapFactory {

    public static Map<Integer, List<ActionHandler>> buildHandlerMap() {
        return new HashMap<>();
    }
}
