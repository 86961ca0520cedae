// Stand-in for the Kuaishou ad SDK core's event reporter to the ad server; that server is not rebuilt,
// so nothing is sent.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdReporter {
    private AdReporter() {
    }

    public static void reportEvent(AdTemplate adTemplate, int event, ReportParams params) {
    }
}
