package com.kwad.sdk.core.report;

/**
 * A conversion event to report: its type and where on the page it happened.
 */
public class ReportRequest {
    public int eventType;
    public int position;

    public ReportRequest setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public ReportRequest setPosition(int position) {
        this.position = position;
        return this;
    }
}
