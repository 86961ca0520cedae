// Stand-in for the Kuaishou ad SDK core's server-config values; the ad server is not rebuilt, so the
// visible ratio that counts as an ad exposure is its default, half of the ad's view.
package com.kwad.sdk.core.config;

public final class SdkConfigManager {
    private static final float DEFAULT_VISIBLE_RATIO = 0.5f;

    private SdkConfigManager() {
    }

    public static float getVisibleRatio() {
        return DEFAULT_VISIBLE_RATIO;
    }
}
