// Stand-in for the Kuaishou ad SDK core's interstitial monitor, which reports load steps to the ad
// network's monitoring server; that server is not rebuilt, so nothing is reported.
package com.kwad.components.ad.interstitial.monitor;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialMonitor {
    private static final InterstitialMonitor INSTANCE = new InterstitialMonitor();

    private InterstitialMonitor() {
    }

    public static InterstitialMonitor getInstance() {
        return INSTANCE;
    }

    public static void reportLoadStart(long posId) {
    }

    public static void reportRequestSuccess(AdTemplate adTemplate, long startTime, boolean fromCache) {
    }

    public static void reportConvertSuccess(AdTemplate adTemplate, long startTime, boolean fromCache) {
    }

    public static void reportLoadError(int code, String msg, long posId) {
    }
}
