package com.kwad.sdk.core.report;

/**
 * An ad event to report.
 */
public class ReportAction {

    /** The play figures sent with a play event. */
    public static class AdReportInfo {
        public int actionType;
        public int playSeconds;
        public int totalSeconds;
    }
}
