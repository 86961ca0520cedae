package com.kwad.components.core.internal.api;

/**
 * Told when a shown ad starts and ends.
 */
public interface AdLifecycleListener {
    void onAdStart(AdInfoProxy adInfoProxy);

    void onAdEnd(AdInfoProxy adInfoProxy);
}
