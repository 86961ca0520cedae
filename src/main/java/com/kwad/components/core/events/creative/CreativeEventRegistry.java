package com.kwad.components.core.events.creative;

import com.kwad.components.core.webview.handler.action.CreativeEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners that web pages register for creative events.
 */
public final class CreativeEventRegistry {
    private static final List<CreativeEventHandler.CreativeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private CreativeEventRegistry() {
    }

    public static void register(CreativeEventHandler.CreativeListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregister(CreativeEventHandler.CreativeListener listener) {
        LISTENERS.remove(listener);
    }
}
