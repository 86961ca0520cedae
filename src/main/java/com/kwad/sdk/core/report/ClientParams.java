package com.kwad.sdk.core.report;

/**
 * Values that the page adds to a report, such as how long the video played.
 */
public class ClientParams {
    public long duration;

    public ClientParams setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
