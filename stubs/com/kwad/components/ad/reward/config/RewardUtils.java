// Stand-in for the Kuaishou ad SDK core's reward-ad settings from the ad server's config; that server is
// not rebuilt, so no frequency limit, playable or coupon setting is on.
package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.response.model.AdInfo;

public final class RewardUtils {
    private RewardUtils() {
    }

    public static boolean isFrequencyEnabled() {
        return false;
    }

    public static int getFrequencyLimit() {
        return 0;
    }

    public static boolean getPlayableType(AdInfo adInfo) {
        return false;
    }

    public static boolean isCouponEnabled(AdInfo adInfo) {
        return false;
    }
}
