package app.analytics.core.tracking.payload;

import app.core.platform.features.reporting.BasicPayload;

/** A report payload that also names the device (or source) it concerns. */
public class Payload extends BasicPayload {
    public String deviceId;
}
