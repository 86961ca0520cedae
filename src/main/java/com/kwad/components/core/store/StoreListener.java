package com.kwad.components.core.store;

/**
 * Told when the report store gains or loses an entry, or passes on an event.
 */
public abstract class StoreListener {
    public void onAdded(StoreEntry entry) {
    }

    public void onRemoved(StoreEntry entry) {
    }

    public void onEvent(Object event) {
    }
}
