// Stand-in for the Kuaishou ad SDK core's interstitial material cache check (whether an ad's video or
// image was fetched ahead); the SDK core's material cache is not in the tree, so nothing is ready.
package com.kwad.components.ad.interstitial.monitor;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialMaterialMonitor {
    private InterstitialMaterialMonitor() {
    }

    public static boolean isMaterialReady(AdTemplate adTemplate) {
        return false;
    }
}
