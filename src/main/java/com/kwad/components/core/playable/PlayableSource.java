package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.PlayableStatusHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A playable ad's page and those who follow its status.
 */
public class PlayableSource {
    private final List<PlayableStatusHandler.StatusListener> listeners = new CopyOnWriteArrayList<>();

    public void addStatusListener(PlayableStatusHandler.StatusListener listener) {
        listeners.add(listener);
    }

    public void removeStatusListener(PlayableStatusHandler.StatusListener listener) {
        listeners.remove(listener);
    }
}
