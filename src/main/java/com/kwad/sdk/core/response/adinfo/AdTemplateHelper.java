package com.kwad.sdk.core.response.adinfo;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Values of an ad template and of its first ad.
 */
public final class AdTemplateHelper {
    private AdTemplateHelper() {
    }

    /** The template's first ad (an empty one when it holds none). */
    @NonNull
    public static AdInfo getAdInfo(@NonNull AdTemplate adTemplate) {
        if (adTemplate.adInfoList == null || adTemplate.adInfoList.isEmpty()) {
            return new AdInfo();
        }
        return adTemplate.adInfoList.get(0);
    }

    public static long getPhotoId(@NonNull AdTemplate adTemplate) {
        return AdInfoHelper.getPhotoId(getAdInfo(adTemplate));
    }

    public static int getAdStyle(@NonNull AdTemplate adTemplate) {
        return adTemplate.adStyle;
    }

    public static int getContentType(@NonNull AdTemplate adTemplate) {
        return adTemplate.contentType;
    }

    /** A playable ad whose playable page can be shown. */
    public static boolean isPlayableWithSource(@NonNull AdTemplate adTemplate, boolean playable) {
        return playable && AdInfoHelper.isPlayableAvailable(getAdInfo(adTemplate));
    }

    public static boolean isSkipEnabled(@NonNull AdTemplate adTemplate) {
        return getAdInfo(adTemplate).adBaseInfo.enableSkipAd == 1;
    }
}
