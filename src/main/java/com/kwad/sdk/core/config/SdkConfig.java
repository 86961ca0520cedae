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

    public static void initConfigList() {
        DefaultConfigs.init();
        AdConfigs.init();
        InterstitialConfig.init();
        RewardConfigs.init();
    }
}
