package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

/**
 * The shake interaction of a full-screen ad and its action texts.
 */
public final class AdMatrixInfoHelper {
    private AdMatrixInfoHelper() {
    }

    private static AdMatrixInfo.ShakeInfo getShakeInfo(AdInfo adInfo) {
        AdMatrixInfo.FullScreenInfo fullScreenInfo = adInfo.adMatrixInfo.adDataV2.fullScreenInfo;
        if (fullScreenInfo == null || fullScreenInfo.interactionInfo == null || fullScreenInfo.interactionInfo.shakeInfo == null) {
            return new AdMatrixInfo.ShakeInfo();
        }
        return fullScreenInfo.interactionInfo.shakeInfo;
    }

    public static String getShakeTitle(AdInfo adInfo) {
        return getShakeInfo(adInfo).title;
    }

    public static float getShakeThreshold(AdInfo adInfo) {
        return getShakeInfo(adInfo).acceleration;
    }

    public static String getActionDescription(AdInfo adInfo) {
        return adInfo.adBaseInfo.adActionDescription;
    }

    /** The action texts of an app ad for each download state, from its base info. */
    public static AdMatrixInfo.DownloadTexts getDownloadTexts(AdInfo adInfo) {
        AdMatrixInfo.DownloadTexts texts = new AdMatrixInfo.DownloadTexts();
        texts.adActionDescription = adInfo.adBaseInfo.adActionDescription;
        texts.installAppLabel = adInfo.adBaseInfo.installAppLabel;
        texts.openAppLabel = adInfo.adBaseInfo.openAppLabel;
        return texts;
    }
}
