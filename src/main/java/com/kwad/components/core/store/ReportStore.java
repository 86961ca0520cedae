package com.kwad.components.core.store;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The store of pending reports and those who follow it.
 */
public final class ReportStore {
    private static final ReportStore INSTANCE = new ReportStore();
    private final List<StoreListener> listeners = new CopyOnWriteArrayList<>();

    private ReportStore() {
    }

    public static ReportStore getInstance() {
        return INSTANCE;
    }

    public void addListener(StoreListener listener) {
        listeners.add(listener);
    }
}
