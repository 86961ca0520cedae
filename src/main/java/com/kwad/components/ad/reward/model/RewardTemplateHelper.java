package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * What the reward ad page's dialogs show.
 */
public final class RewardTemplateHelper {
    private RewardTemplateHelper() {
    }

    /** The coupon dialog shows the ad's product and its coupons. */
    public static AdProductInfo getDialogData(AdTemplate adTemplate) {
        return AdInfoHelper.getProductInfo(AdTemplateHelper.getAdInfo(adTemplate));
    }
}
