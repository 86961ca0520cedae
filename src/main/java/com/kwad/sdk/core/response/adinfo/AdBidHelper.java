package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * The bid of an ad won in a bidding (its price in cents per thousand shows).
 */
public final class AdBidHelper {
    private AdBidHelper() {
    }

    public static boolean isBidAd(AdTemplate adTemplate) {
        return adTemplate.mBidEcpm > 0;
    }

    public static long getBidPrice(AdTemplate adTemplate) {
        return adTemplate.mBidEcpm;
    }

    public static String getBidSource(AdTemplate adTemplate) {
        return AdInfoHelper.getAdSourceDescription(AdTemplateHelper.getAdInfo(adTemplate));
    }
}
