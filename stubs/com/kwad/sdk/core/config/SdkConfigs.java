// Stand-in for the Kuaishou ad SDK core's switches from the ad server's config; that server is not
// rebuilt, so the page-action switch is off.
package com.kwad.sdk.core.config;

public final class SdkConfigs {
    private SdkConfigs() {
    }

    public static boolean isPageActionEnabled() {
        return false;
    }
}
