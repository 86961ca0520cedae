package com.kwad.sdk.core.report;

/**
 * Values sent with a click report.
 */
public class ReportParams {
    public double shakeValue;

    public ReportParams setShakeValue(double shakeValue) {
        this.shakeValue = shakeValue;
        return this;
    }
}
