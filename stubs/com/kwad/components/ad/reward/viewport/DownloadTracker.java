// Stand-in for the Kuaishou ad SDK core's conversion tracker (reports an ad app's install or open to the ad
// server); that server is not rebuilt, so nothing is tracked.
package com.kwad.components.ad.reward.viewport;

import com.kwad.sdk.core.report.ReportRequest;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class DownloadTracker {
    private DownloadTracker() {
    }

    public static void track(AdTemplate adTemplate, String event, String label, ReportRequest request, Object extra) {
    }
}
