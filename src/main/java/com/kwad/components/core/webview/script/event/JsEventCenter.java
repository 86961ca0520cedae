package com.kwad.components.core.webview.script.event;

import com.kwad.components.core.webview.script.listener.ScriptListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the web cards' script events to those registered.
 */
public final class JsEventCenter {
    private static final JsEventCenter INSTANCE = new JsEventCenter();
    private final List<ScriptListener> listeners = new CopyOnWriteArrayList<>();

    private JsEventCenter() {
    }

    public static JsEventCenter getInstance() {
        return INSTANCE;
    }

    public void register(ScriptListener listener) {
        listeners.add(listener);
    }

    public void unregister(ScriptListener listener) {
        listeners.remove(listener);
    }
}
