package com.kwad.sdk.core.response.adinfo;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * The live-room parts of an ad.
 */
public final class AdLiveHelper {
    private AdLiveHelper() {
    }

    /** The address that opens the ad's live room. */
    public static String getLiveAdEntryUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.deeplinkUrl;
    }

    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(@NonNull AdTemplate adTemplate) {
        AdMatrixInfo.AdDataV2 adDataV2 = AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2;
        return adDataV2 == null ? null : adDataV2.merchantLiveReservationInfo;
    }
}
