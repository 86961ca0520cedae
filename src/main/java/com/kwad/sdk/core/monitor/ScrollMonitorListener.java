package com.kwad.sdk.core.monitor;

/**
 * Told when the page scrolls, with the monitor's visible ratio, and when the monitor stops.
 */
public interface ScrollMonitorListener {
    void onTriggered(double percent);

    void onStopped();
}
