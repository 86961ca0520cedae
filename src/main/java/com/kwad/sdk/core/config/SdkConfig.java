package com.kwad.sdk.core.config;

import com.kwad.components.ad.config.AdConfigs;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.components.ad.reward.config.RewardConfigs;

/**
 * Initializes every config item class (the methods marked {@code @InvokeBy(invokerClass = SdkConfig.class)}).
 */
public final class SdkConfig {
    private SdkConfig() {
    }

    /** Whether an interstitial ad whose material isn't fetched yet is kept; no server config says so. */
    public static boolean shouldSkipMaterialCheck() {
        return false;
    }

    public static void initConfigList() {
        DefaultConfigs.init();
        AdConfigs.init();
        InterstitialConfig.init();
        RewardConfigs.init();
    }
}
