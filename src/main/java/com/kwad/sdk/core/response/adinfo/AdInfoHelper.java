/*
 * Reads an ad's AdInfo model, or the AdInfo inside an AdTemplate, and turns raw server fields into
 * values the UI can use directly: display names and labels with fallback text, chosen material
 * entries and image URLs, durations converted from seconds to milliseconds, and yes/no decisions
 * built from several switches. Material lookups start from getMaterialType, which maps the raw
 * material type to 0, 1, 2, 3 or 8. getPrimaryMaterialFeature and getSecondaryMaterialFeature then
 * scan materialFeatureList for featureType 1 or 2 with a non-empty URL, and they return an empty
 * MaterialFeature rather than null. Landing-page and conversion checks combine isAppAd, the
 * macro-expanded H5 and deeplink URLs, and playable availability. The class keeps no state of its
 * own; shouldShowPush also depends on the stored last push time and the system clock.
 */
package com.kwad.sdk.core.response.adinfo;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.PushRecordUtils;
import com.kwad.sdk.utils.StringUtil;
import com.kwad.sdk.utils.UrlMacroUtils;

import app.ui.splash.progress.StringDecryptor;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields. Every call reads the passed model afresh, so each result reflects the model's
 * values at the moment of the call.
 */
public final class AdInfoHelper {
    public static String getPlaceholderText() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * A null AdInfo or an empty openAppLabel both yield the same fixed fallback string. A non-null
     * AdInfo is expected to carry a non-null adBaseInfo.
     */
    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        return (adInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : adInfo.adBaseInfo.openAppLabel;
    }

    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    /**
     * Uses a three-step fallback. App ads (normalized operation type 1) start from appName, and
     * all other ads start from productName. If that is empty, rawUserName is tried, and if that is
     * also empty a fixed string is returned. Example: a non-app ad with productName "" and
     * rawUserName "Shop" returns "Shop".
     */
    @NonNull
    public static String getAdvertiserDisplayName(@NonNull AdInfo adInfo) {
        String appName = isAppAd(adInfo) ? getAppName(adInfo) : getProductName(adInfo);

        if (TextUtils.isEmpty(appName)) {
            appName = adInfo.advertiserInfo.rawUserName;
        }
        return TextUtils.isEmpty(appName) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : appName;
    }

    @NonNull
    public static String getRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    /**
     * The chosen URL is not checked afterwards, so an empty portraitUrl is returned as it is.
     */
    public static String getIconUrl(@NonNull AdInfo adInfo) {
        // Non-app ads, or app ads without an app icon, use the advertiser portrait
        String appIconUrl = adInfo.adBaseInfo.appIconUrl;
        if (TextUtils.isEmpty(appIconUrl) || !isAppAd(adInfo)) {
            appIconUrl = adInfo.advertiserInfo.portraitUrl;
        }
        return appIconUrl;
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    /**
     * Normalizes the raw operation type: 1 stays 1, 2 stays 2, and every other value, including 0,
     * negatives and 3, becomes 0. isAppAd relies on the value 1, so an unknown raw type is never
     * treated as an app ad.
     */
    public static int getAdOperationType(@NonNull AdInfo info) {
        int adOperationType = info.adBaseInfo.adOperationType;
        if (adOperationType == 1) {
            return 1;
        }
        return adOperationType != 2 ? 0 : 2;
    }

    public static int getH5Type(@NonNull AdInfo info) {
        return info.adConversionInfo.h5Type;
    }

    /**
     * Returns the first entry in list order that is non-null, has featureType 2 and has a
     * non-empty materialUrl. Later matches are ignored. When nothing matches, it logs a warning
     * and returns a newly built MaterialFeature, so callers never receive null and read that
     * object's default fields instead.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getSecondaryMaterialFeature(@NonNull AdInfo info) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = info.adMaterialInfo.materialFeatureList;
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : materialFeatureList) {
            if (materialFeature != null && materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        com.kwad.sdk.core.log.Logger2.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * Same scan as getSecondaryMaterialFeature, but for featureType 1. Entries of type 1 with an
     * empty materialUrl are skipped even if they carry other data such as coverUrl or firstFrame.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getPrimaryMaterialFeature(@NonNull AdInfo info) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = info.adMaterialInfo.materialFeatureList;
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : materialFeatureList) {
            if (materialFeature != null && materialFeature.featureType == 1 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        com.kwad.sdk.core.log.Logger2.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * The feature is chosen by the mapped material type: type 1 uses the primary feature and every
     * other type, 0 included, uses the secondary one. The comparison is strict, so a square video
     * counts as not portrait, unlike isVideoPortrait.
     */
    public static boolean isMaterialPortrait(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = isPrimaryMaterialType(adInfo)
                ? getPrimaryMaterialFeature(adInfo) : getSecondaryMaterialFeature(adInfo);
        return materialFeature.videoHeight > materialFeature.videoWidth;
    }

    /**
     * Returns height divided by width, e.g. 1920 by 1080 gives about 1.78. A zero width returns -1
     * instead of dividing, so callers must treat a negative result as "unknown ratio".
     */
    public static float getMaterialAspectRatio(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = isPrimaryMaterialType(adInfo)
                ? getPrimaryMaterialFeature(adInfo) : getSecondaryMaterialFeature(adInfo);

        if (materialFeature == null || materialFeature.videoWidth == 0) {
            return -1.0F;
        }

        com.kwad.sdk.core.log.Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(materialFeature.videoHeight).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(materialFeature.videoWidth).toString());
        return (float) materialFeature.videoHeight / (float) materialFeature.videoWidth;
    }

    /**
     * Takes index 0 whatever its featureType or URL. An empty list, or a null first element,
     * yields a newly built MaterialFeature.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo info) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = info.adMaterialInfo.materialFeatureList;
        AdInfo.AdMaterialInfo.MaterialFeature firstFeature = materialFeatureList.size() > 0 ? materialFeatureList.get(0) : null;
        return firstFeature == null ? new AdInfo.AdMaterialInfo.MaterialFeature() : firstFeature;
    }

    /**
     * A null AdInfo gives 0. A non-null one must carry adStyleConfInfo. The same pattern holds for
     * getEndCardType and getConfirmCardType below.
     */
    public static int getActionBarType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.actionBarType;
    }

    public static int getEndCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.confirmCardType;
    }

    /**
     * Looks up the context through ServiceProvider and passes null when no ContextService is
     * registered. An empty h5Url returns "" before macro replacement is attempted. Otherwise
     * UrlMacroUtils expands the URL, with the client proofread-time flag taken from the same
     * AdInfo.
     */
    public static String getH5Url(@NonNull AdInfo adInfo) {
        ContextService contextService = ServiceProvider.get(ContextService.class);
        Context context = contextService == null ? null : contextService.getContext();
        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return "";
        }
        return UrlMacroUtils.replaceMacros(context, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }

    /**
     * Unlike getH5Url, there is no empty check here, so an empty deeplinkUrl is still passed to
     * replaceMacros and the result depends on that method.
     */
    public static String getDeepLinkUrl(@NonNull AdInfo adInfo) {
        ContextService contextService = ServiceProvider.get(ContextService.class);
        return UrlMacroUtils.replaceMacros(contextService == null ? null : contextService.getContext(), adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }

    public static String getMarketUrl(@NonNull AdInfo info) {
        return info.adConversionInfo.marketUrl;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    /**
     * Collects URLs only for mapped types 2 or 3 (raw 2 or 5). It takes every featureType 2 entry
     * in list order and skips empty URLs. Other material types give an empty list. A new list is
     * built on each call, so callers may change it.
     */
    @NonNull
    public static List<String> getSecondaryMaterialUrls(@NonNull AdInfo info) {
        List<String> feedImageUrlList = new ArrayList<>();
        int materialType = getMaterialType(info);
        if (materialType == 2 || materialType == 3) {

            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : info.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 2) {
                    if (!TextUtils.isEmpty(materialFeature.materialUrl)) {
                        feedImageUrlList.add(materialFeature.materialUrl);
                    }
                }
            }
        }
        return feedImageUrlList;
    }

    /**
     * Tests the featureType of whatever getSecondaryMaterialFeature returned, which is either the
     * matched entry or its newly built fallback.
     */
    public static boolean isSecondaryFeatureTypeTwo(@NonNull AdInfo info) {
        return getSecondaryMaterialFeature(info).featureType == 2;
    }

    /**
     * Walks nativeAdInfo, then shakeInfo. If either is missing, it logs a warning and reports
     * shake as disabled.
     */
    public static boolean isShakeEnabled(@NonNull AdInfo info) {
        AdInfo.NativeAdInfo nativeAdInfo = info.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            AdInfo.NativeAdShakeInfo nativeAdShakeInfo = nativeAdInfo.shakeInfo;
            if (nativeAdShakeInfo != null) {
                return nativeAdShakeInfo.enableShake;
            }
        }
        com.kwad.sdk.core.log.Logger2.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * When nativeAdInfo is absent, it logs a warning and returns 2 as the acceleration.
     */
    public static int getShakeAcceleration(@NonNull AdInfo info) {
        AdInfo.NativeAdInfo nativeAdInfo = info.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            return nativeAdInfo.shakeInfo.acceleration;
        }
        com.kwad.sdk.core.log.Logger2.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return 2;
    }

    /**
     * Resolves the AdInfo through AdTemplateHelper.getAdInfo before reading adMatrixInfo.
     */
    public static AdMatrixInfo getAdMatrixInfo(@NonNull AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo;
    }

    /**
     * Maps raw material types: 1 becomes 1, 2 becomes 2, 5 becomes 3, 8 becomes 8, and anything
     * else becomes 0. Callers that compare against 3 are therefore matching raw type 5, and every
     * switch in this class that lacks a case falls into its 0 branch.
     */
    public static int getMaterialType(AdInfo adInfo) {
        switch (adInfo.adMaterialInfo.materialType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 3;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    public static boolean isPrimaryMaterialType(@NonNull AdInfo info) {
        return getMaterialType(info) == 1;
    }

    /**
     * Compares the raw field directly. For the value 1 it agrees with isPrimaryMaterialType,
     * because the mapping keeps 1 unchanged.
     */
    public static boolean isPrimaryRawMaterialType(AdInfo info) {
        return info.adMaterialInfo.materialType == 1;
    }

    /**
     * Any non-zero switch value counts as on, including negatives.
     */
    public static boolean hasRewardSkipConfirm(@NonNull AdInfo info) {
        return getRewardSkipConfirmSwitch(info) != 0;
    }

    /**
     * A missing adStyleConfInfo logs a warning and returns 1, so hasRewardSkipConfirm reports true
     * in that case.
     */
    public static int getRewardSkipConfirmSwitch(@NonNull AdInfo info) {
        AdInfo.AdStyleConfInfo adStyleConfInfo = info.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.rewardSkipConfirmSwitch;
        }

        com.kwad.sdk.core.log.Logger2.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return 1;
    }

    /**
     * Converts seconds to milliseconds using long arithmetic, e.g. 3 becomes 3000. A missing style
     * config logs a warning and falls back to 5000 ms.
     */
    public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo adInfo) {
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        com.kwad.sdk.core.log.Logger2.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return 5000L;
    }

    /**
     * Converts closeDelaySeconds to milliseconds. A missing style config logs a warning and gives
     * 0, meaning no delay.
     */
    public static long getCloseDelayMs(@NonNull AdInfo adInfo) {
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        com.kwad.sdk.core.log.Logger2.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return 0L;
    }

    public static int getEcpm(@NonNull AdInfo info) {
        return info.adBaseInfo.ecpm;
    }

    /**
     * This and the three accessors below read adShowVideoH5Info without null checks, so
     * adStyleConfInfo and its adShowVideoH5Info must both be present.
     */
    public static int getAdShowVideoH5PageType(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    public static int getRewardVideoInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    /**
     * Converts playableCloseSeconds to milliseconds. A missing style config logs a warning and
     * gives 0.
     */
    public static long getPlayableCloseMs(@NonNull AdInfo adInfo) {
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.playableCloseSeconds * 1000L;
        }
        com.kwad.sdk.core.log.Logger2.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return 0L;
    }

    /**
     * The 1000L factor makes the product a long, e.g. rewardTime 30 gives 30000. getRewardTime
     * returns the same field unconverted.
     */
    public static long getRewardTimeMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime * 1000L;
    }

    /**
     * Applies only to non-app ads. App ads never get the reward landing page, whatever the other
     * switches say.
     */
    public static boolean shouldShowRewardLandingPage(@NonNull AdInfo adInfo) {
        return !isAppAd(adInfo) && isRewardLandingPageEnabled(adInfo);
    }

    /**
     * Needs three things: showLandingPage equal to 1, no task of type 1 backed by a task template,
     * and extra click reward turned off. Example: showLandingPage 1, task templateId "t" and
     * taskType 1 gives false. The same ad with an empty templateId gives true, provided extra
     * click reward is off.
     */
    public static boolean isRewardLandingPageEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.showLandingPage == 1 && (!hasRewardVideoTaskTemplate(adInfo) || getRewardVideoTaskType(adInfo) != 1) && !isExtraClickRewardEnabled(adInfo);
    }

    /**
     * All five values are computed before the final test. getDeepLinkUrl and getH5Url therefore
     * run macro replacement even when the switch is off, and isPlayableAvailable reads the current
     * screen orientation.
     */
    public static boolean shouldShowFullScreenLandingPage(@NonNull AdInfo adInfo) {
        boolean isShow = adInfo.fullScreenVideoInfo.showLandingPage == 1;
        boolean isApp = isAppAd(adInfo);
        boolean isHasDeeplink = !StringUtil.isNullString(getDeepLinkUrl(adInfo));
        boolean isH5UrlEnable = !StringUtil.isNullString(getH5Url(adInfo));
        boolean isH5Forced = isPlayableAvailable(adInfo);
        // 全屏落地页开关打开、h5链接有效、广告类型非应用、deeplink无效、无可用试玩
        return isShow && isH5UrlEnable && !isApp && !isHasDeeplink && !isH5Forced;
    }

    public static String getAdDescription(@NonNull AdInfo info) {
        return info.adBaseInfo.adDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    /**
     * Null-safe for both the AdInfo and its adBaseInfo, and returns null in either case.
     */
    public static String getAppPackageName(AdInfo adInfo) {
        if (adInfo == null || adInfo.adBaseInfo == null) {
            return null;
        }
        return adInfo.adBaseInfo.appPackageName;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    /**
     * Scores of 0 or less give 0. Otherwise the score is divided by 10, so 45 gives 4.5 stars.
     */
    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        int appScore = adInfo.adBaseInfo.appScore;
        if (appScore <= 0)
            return 0;

        return appScore / 10f;
    }

    /**
     * Puts the raw score into half-star steps: below 30 gives 3, 30 to 34.x gives 3.5, 35 to 39.x
     * gives 4, 40 to 44.x gives 4.5, and 45 or more gives 5. Example: 42 gives 4.5. Unlike
     * getAppScoreStars, the result is never below 3, even for a score of 0.
     */
    public static float getAppScoreRating(@NonNull AdInfo adInfo) {
        float appScore = adInfo.adBaseInfo.appScore;
        float finalScore =
                appScore < 30
                ? 3f
                : (
                        appScore < 35
                        ? 3.5f
                        : (
                                appScore < 40
                                ? 4f
                                : (
                                        appScore < 45
                                        ? 4.5f
                                        : 5f
                                )
                        )
                );
        return finalScore;
    }

    /**
     * When StringUtil.isNullString reports the description as absent, a fixed fallback string is
     * returned in its place.
     */
    public static String getAdSourceDescription(AdInfo adInfo) {
        if (StringUtil.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            return adInfo.adBaseInfo.adSourceDescription;
        }
    }

    /**
     * A null AdInfo gets one fixed string. An empty description gets one of two fixed strings,
     * chosen by whether the ad is an app ad. Any non-empty description is returned unchanged.
     */
    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        if (adInfo == null) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        String adActionDescription = adInfo.adBaseInfo.adActionDescription;
        if (TextUtils.isEmpty(adActionDescription)) {
            return isAppAd(adInfo) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        return adActionDescription;
    }

    /**
     * True only when the normalized operation type is 1. Many decisions in this class branch on
     * it, including the display name, icon, landing pages, extra click reward and the compliance
     * title bar.
     */
    public static boolean isAppAd(@NonNull AdInfo adInfo) {
        return getAdOperationType(adInfo) == 1;
    }

    /**
     * Needs both the style switch and a non-empty interact templateId. A template id alone, with
     * the switch off, gives false.
     */
    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.rewardVideoInteractSwitch && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    public static int getRewardVideoInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    public static int getRewardVideoInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    public static int getRewardVideoInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardVideoTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static int getRewardVideoTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    public static int getRewardVideoTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    /**
     * Only checks that the task templateId is non-empty. isRewardLandingPageEnabled combines it
     * with taskType.
     */
    public static boolean hasRewardVideoTaskTemplate(@NonNull AdInfo adInfo) {
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    /**
     * App ads are excluded only when isH5Forced is true. When it is false, an app ad can still
     * return true. The check also needs a non-zero showVideoAtH5 and an H5 URL that is non-empty
     * after macro replacement. Example: isH5Forced false, app ad, showVideoAtH5 1 and h5Url set
     * gives true.
     */
    public static boolean shouldOpenH5Video(@NonNull AdInfo adInfo, boolean isH5Forced) {
        boolean isAppAd = isH5Forced && isAppAd(adInfo);
        return !isAppAd && adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0 && StringUtil.isNullString(getH5Url(adInfo)) == false;
    }

    /**
     * Converts skipShowTime to milliseconds using long arithmetic. getSkipShowTime returns the raw
     * value.
     */
    public static long getSkipShowTimeMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime * 1000L;
    }

    /**
     * Searches in a cascade. For mapped types 2 and 3, each featureType 2 entry is checked for
     * materialUrl and then coverUrl before moving to the next entry. After that, the video covers
     * of featureType 1 are tried. Types 1 and 8 then fall to the featureType 3 covers. Type 0
     * returns "" at once.
     */
    @Deprecated
    public static String getDisplayImageUrl(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> features = adInfo.adMaterialInfo.materialFeatureList;
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : features) {
                    if (feature.featureType == 2) {
                        if (!TextUtils.isEmpty(feature.materialUrl)) {
                            return feature.materialUrl;
                        }
                        if (!TextUtils.isEmpty(feature.coverUrl)) {
                            return feature.coverUrl;
                        }
                    }
                }
                // falls through to the video covers
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : features) {
                    if (feature.featureType == 1 && !TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }
                }
                // Leaving the switch here sends both type 1 and unmatched types 2 or 3 on to the
                // featureType 3 scan below.
                break;
            case 8:
                // Type 8 skips the image and video scans and goes straight to the featureType 3
                // covers.
                break;
            default:
                return "";
        }
        // Last resort: the first featureType 3 entry with a non-empty coverUrl. If there is none,
        // "" is returned.
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : features) {
            if (feature.featureType == 3 && !TextUtils.isEmpty(feature.coverUrl)) {
                return feature.coverUrl;
            }
        }
        return "";
    }

    /**
     * True only when AdLiveHelper returns non-empty reservation info and innerAdType is 2.
     */
    @Deprecated
    public static boolean hasMerchantLiveReservation(@NonNull AdTemplate adTemplate) {
        AdInfo info = AdTemplateHelper.getAdInfo(adTemplate);

        AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo = AdLiveHelper.getMerchantLiveReservationInfo(adTemplate);

        return ((merchantLiveReservationInfo != null && !merchantLiveReservationInfo.isEmpty())) && info.adStyleConfInfo.innerAdType == 2;
    }

    public static boolean isWebUriSourceTypeTwo(@NonNull AdInfo info) {
        return info.adConversionInfo.webUriSourceType == 2;

    }
 /**
  * Scales getVideoDuration by 1000 in long arithmetic, e.g. a duration of 15 gives 15000.
  */
 public static long getVideoDurationMs(@NonNull AdInfo adInfo) {
        return getVideoDuration(adInfo) * 1000L;
    }

    /**
     * For mapped types 2 and 3, the first featureType 2 entry with a blur URL wins. Otherwise the
     * code falls through to the first list entry's blurBackgroundUrl, which is not checked and may
     * be empty. Type 8 has no case here, so it returns "" like type 0.
     */
    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature;
        int type = getMaterialType(adInfo);
        switch (type) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.blurBackgroundUrl)) {
                        return feature.blurBackgroundUrl;
                    }
                }
                // falls through to the first material
            case 1:
                materialFeature = getFirstMaterialFeature(adInfo);
                return materialFeature.blurBackgroundUrl;
            default:
                return "";
        }
    }

    /**
     * Reads only the primary feature. It uses less-than-or-equal, so equal sides count as
     * portrait, unlike isMaterialPortrait and isPrimaryFeaturePortrait.
     */
    public static boolean isVideoPortrait(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getPrimaryMaterialFeature(adInfo);
        return materialFeature.videoWidth <= materialFeature.videoHeight;
    }

    @Deprecated
    public static boolean isInnerAdType1(@NonNull AdInfo info) {
        return ((info.adStyleConfInfo.innerAdType == 1));
    }

    @Deprecated
    public static boolean isInnerAdType3(@NonNull AdInfo info) {
        return ((info.adStyleConfInfo.innerAdType == 3));
    }

    @Deprecated
    public static boolean isInnerAdType4Or5(@NonNull AdInfo info) {
        return ((info.adStyleConfInfo.innerAdType == 4)) || ((info
                .adStyleConfInfo.innerAdType == 5));
    }

    @Deprecated
    public static String formatIntValue(int value) {
        return formatInt(value, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * A null template is replaced by a fixed default. String.format uses the default locale. If
     * the template's conversion does not accept an Integer, String.format throws.
     */
    public static String formatInt(int value, String template) {
        return String.format(template == null ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : template, Integer.valueOf(value));
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    /**
     * Needs universeLiveType 1 and a non-zero advertiser userId, so a live-type ad with no
     * advertiser id is not treated as a live ad.
     */
    public static boolean isUniverseLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.universeLiveType == 1 && getAdvertiserUserId(adInfo) != 0;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }


    public static AdProductInfo getProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    @Deprecated
    public static boolean isInnerAdType7(@NonNull AdInfo info) {
        return ((info.adStyleConfInfo.innerAdType == 7));
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    /**
     * Counts below 200 give null, which callers use to hide the count. Counts from 200 to 9999
     * give plain digits. From 10000 up, the count is divided by 10000, formatted with the
     * DecimalFormat pattern, and a fixed suffix is appended. Example: 12345 formats 1.2345 through
     * the pattern and then adds the suffix.
     */
    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        String format;
        DecimalFormat decimalFormat;
        String str;
        int fansCount = adInfo.advertiserInfo.fansCount;
        if (fansCount >= 200) {
            if (fansCount < 10000) {
                return String.valueOf(fansCount);
            }
            decimalFormat = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            double fans = fansCount;
            format = decimalFormat.format(fans / 10000.0d);
            str = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            return null;
        }
        return format + str;
    }

    /**
     * Builds the label as a fixed prefix, then the count, then a fixed suffix.
     */
    public static String formatCountLabel(int count) {
        return new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(count).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString();
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    /**
     * Returns null when getFansCountText gives null (fewer than 200 fans) or when the formatted
     * template does not contain that text. Only the first occurrence found by indexOf is coloured.
     * SPAN_INCLUSIVE_INCLUSIVE extends the colour to text later inserted at either edge of the
     * span.
     */
    @Nullable
    public static SpannableString createColoredFansCountText(AdInfo info, @ColorInt int color) {
        String fansCountText = getFansCountText(info);
        if (fansCountText == null) {
            return null;
        }
        String formattedString = String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fansCountText);
        int start = formattedString.indexOf(fansCountText);
        if (start < 0) {
            return null;
        }
        SpannableString spannableString = new SpannableString(formattedString);
        spannableString.setSpan(new ForegroundColorSpan(color), start, fansCountText.length() + start,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Returns false straight away, without logging, when the push switch is off. If no earlier
     * show is recorded (a time of 0 or less), it returns true. Otherwise the elapsed time must
     * strictly exceed the interval. Example: interval 600 gives 600000 ms, so a show 300000 ms ago
     * gives false.
     */
    public static boolean shouldShowPush(@NonNull AdInfo info) {
        boolean isAdPushInfoEnabled = info.adStyleConfInfo.adPushSwitch;

        boolean should;
        if (!isAdPushInfoEnabled) {
            return false;
        }

        long lastShowTime = PushRecordUtils.getLastPushShowTime();
        if (lastShowTime > 0) {
            long adPushIntervalTime = info.adStyleConfInfo.adPushIntervalTime;
            if (adPushIntervalTime <= 0) {
                // Zero or negative intervals fall back to 900 seconds.
                adPushIntervalTime = 900;
            }

            // adPushIntervalTime is a long, so this seconds-to-milliseconds product uses long
            // arithmetic.
            long intervalShowTime = adPushIntervalTime * 1000;
            long showTimeInterval = System.currentTimeMillis() - lastShowTime;
            should = showTimeInterval > intervalShowTime;
        } else {
            should = true;
        }

        com.kwad.sdk.core.log.Logger2.d(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(should).toString());
        return should;
    }

    /**
     * Multiplies seconds by 1000 in int arithmetic, e.g. 5 gives 5000.
     */
    public static int getPushShowAfterTimeMs(@NonNull AdInfo info) {
        return info.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    /**
     * Logs at debug level when the push template id is empty, then returns the flag.
     */
    public static boolean isPushTemplateAvailable(@NonNull AdInfo adInfo) {
        boolean isPushTemplateAvailable = TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId) == false;
        if (!isPushTemplateAvailable) {
            com.kwad.sdk.core.log.Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return isPushTemplateAvailable;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    /**
     * Null-safe. Only videoSoundType 2 counts as sound on.
     */
    public static boolean isVideoSoundOn(AdInfo adInfo) {
        if (adInfo == null || adInfo.adFeedInfo == null) {
            return false;
        } else {
            return adInfo.adFeedInfo.videoSoundType == 2;
        }
    }

    /**
     * Autoplay types 0 and 1 both mean autoplay on any network. Type 2 is reported by
     * isVideoAutoPlayWifiOnly instead, and any other value makes both methods return false.
     */
    public static boolean isVideoAutoPlayEnabled(AdInfo adInfo) {
        if (adInfo == null || adInfo.adFeedInfo == null) {
            return false;
        } else {
            return adInfo.adFeedInfo.videoAutoPlayType == 1 || adInfo.adFeedInfo.videoAutoPlayType == 0;
        }
    }

    public static boolean isVideoAutoPlayWifiOnly(AdInfo adInfo) {
        if (adInfo == null || adInfo.adFeedInfo == null) {
            return false;
        } else {
            return adInfo.adFeedInfo.videoAutoPlayType == 2;
        }
    }

    /**
     * getH5Url runs first, so macro replacement happens even for app ads. It also needs a non-app
     * ad and enableAdBrowse equal to 1.
     */
    public static boolean isAdBrowseEnabled(AdInfo adInfo) {
        return !TextUtils.isEmpty(getH5Url(adInfo)) && !isAppAd(adInfo)
                && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }

    /**
     * Needs a universe live ad, a non-empty entry URL from AdLiveHelper, and the outer-live native
     * flag turned off.
     */
    public static boolean shouldShowLiveAdEntry(@NonNull AdInfo adInfo) {
        return isUniverseLiveAd(adInfo)
                && !TextUtils.isEmpty(AdLiveHelper.getLiveAdEntryUrl(adInfo))
                && !isNativeForOuterLiveAd(adInfo);
    }

    public static boolean isNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    public static long getCallBackAdvanceMs(@NonNull AdInfo info) {
        return info.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo info) {
        return info.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    /**
     * Starts from a fixed default and switches to skipTips only when the whole chain is non-null
     * and the text is non-empty.
     */
    @NonNull
    public static String getSplashSkipTips(AdInfo info) {
        String skipTips = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if (info != null && info.adSplashInfo != null && info.adSplashInfo.skipTips != null
                && !TextUtils.isEmpty(info.adSplashInfo.skipTips)) {
            skipTips = info.adSplashInfo.skipTips;
        }
        return skipTips;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo info) {
        return info.adSplashInfo.cutRuleInfo;
    }

    public static int getSplashEndCardShowSecond(AdInfo info) {
        return info.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isSplashEndCardShowCountDown(AdInfo info) {
        return info.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    /**
     * skipType 2 also satisfies isSplashSkipAvailable, so both checks can be true for the same ad.
     */
    public static boolean isSplashSkipType2Or3(@NonNull AdInfo info) {
        int skipType = info.adSplashInfo.skipType;
        return skipType == 2 || skipType == 3;
    }

    /**
     * Needs a skipSecond of 0 or more first. Only skipType 0 or 2 then counts as available.
     */
    public static boolean isSplashSkipAvailable(@Nullable AdInfo info) {
        if (!hasSplashSkipSecond(info)) {
            return false;
        }
        int skipType = info.adSplashInfo.skipType;
        return skipType == 0 || skipType == 2;
    }

    /**
     * A skipSecond of 0 counts as present. Only negative values mean no skip second.
     */
    public static boolean hasSplashSkipSecond(@Nullable AdInfo info) {
        return info.adSplashInfo.skipSecond >= 0;
    }

    /**
     * Null-safe through adSplashInfo. Only countdownShow equal to 1 shows the countdown.
     */
    public static boolean isSplashCountdownShown(AdInfo info) {
        return info != null && info.adSplashInfo != null && info.adSplashInfo.countdownShow == 1;
    }

    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo info) {
        return info.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    /**
     * Multiplies by 100 and truncates with the int cast. Example: 0.5 gives 50, 1.0 gives 100, and
     * 0.333 gives 33. The fallback ratio gives 69.9999988 and truncates to 69.
     */
    public static int getImpressionLimitPercent(@NonNull AdInfo info) {
        double impressionLimitSize = info.adSplashInfo.impressionLimitSize;
        // values outside (0, 1] fall back to the default ratio
        return (int) ((impressionLimitSize <= 0.0 || impressionLimitSize > 1.0 ? 0.699999988079071 : impressionLimitSize)
                * 100);
    }

    /**
     * Null-safe for the AdInfo and downloadSafeInfo, and defaults to false.
     */
    public static boolean isDownloadPauseEnabled(AdInfo info) {
        if (info != null && info.downloadSafeInfo != null) {
            return info.downloadSafeInfo.downloadPauseEnable;
        }
        return false;
    }

    public static String getSdkExtraData(@NonNull AdInfo info) {
        return info.adBaseInfo.sdkExtraData;
    }

    /**
     * An empty tipbar text falls back to a fixed string. downloadSafeInfo must be non-null.
     */
    public static String getWebPageTipbarText(AdInfo info) {
        String webPageTipbarText = info.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(webPageTipbarText)) {
            return webPageTipbarText;
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static boolean isSecWindowPopEnabled(AdInfo info) {
        return info.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo info) {
        return info.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    public static int getGuideShowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.guideShowStyle;
    }

    /**
     * A missing complianceInfo returns -1, which keeps it apart from any real jump type.
     */
    public static int getComplianceMaterialJumpType(AdInfo info) {
        AdInfo.ComplianceInfo complianceInfo = info.downloadSafeInfo.complianceInfo;
        if (complianceInfo == null) {
            return -1;
        }
        return complianceInfo.materialJumpType;
    }

    public static int getGuideShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.guideShowTime;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    /**
     * The null test runs first, so complianceInfo is read only when it exists. It also needs an
     * app ad and titleBarTextSwitch equal to 1.
     */
    public static boolean isTitleBarTextSwitchOn(@NonNull AdInfo info) {
        return null != info.downloadSafeInfo.complianceInfo && isAppAd(info)
                && info.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    public static boolean isWebPageTipbarEnabled(AdInfo info) {
        return info.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static boolean isCycleAggregateEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static int getCycleAggregateInterval(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateInterval;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static int getCycleAggregateDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateDailyShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowBasedShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    /**
     * Sorts status into four groups: a null AdInfo gives 0, status 0 gives 1, statuses 1 to 4 give
     * 2, status 8 gives 3, and any other value gives 0. Example: status 3 gives 2, and status 5
     * gives 0.
     */
    public static int getAdStatusType(AdInfo info) {
        if (info == null) {
            return 0;
        }
        int status = info.status;
        if (status == 0) {
            return 1;
        }
        if (1 != status && 2 != status && 3 != status && 4 != status) {
            if (8 == status) {
                return 3;
            }
            return 0;
        }
        return 2;
    }

    /**
     * This and the getters below return null, or 0 for the package size, when the AdInfo itself is
     * null. Their nested info objects are not null-checked.
     */
    @Nullable
    public static String getCorporationName(AdInfo info) {
        if (info != null) {
            return info.adBaseInfo.corporationName;
        }
        return null;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo info) {
        if (info != null) {
            return info.downloadSafeInfo.permissionInfo;
        }
        return null;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo info) {
        if (info != null) {
            return info.downloadSafeInfo.appPermissionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo info) {
        if (info != null) {
            return info.downloadSafeInfo.appPrivacyUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppVersion(AdInfo info) {
        if (info != null) {
            return info.adBaseInfo.appVersion;
        }
        return null;
    }

    public static long getPackageSize(AdInfo info) {
        if (info != null) {
            return info.adBaseInfo.packageSize;
        }
        return 0;
    }

    /**
     * Needs a playable URL that is non-null and not blank after trimming, a non-null
     * playableStyleInfo, and a playable orientation that fits the current screen. Example:
     * playableOrientation 2 while the device is in portrait gives false.
     */
    public static boolean isPlayableAvailable(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return false;
        }

        String playableUrl = adInfo.adConversionInfo.playableUrl;
        boolean hasPlayableUrl;
        // trim() means a URL made only of spaces counts as absent.
        if (playableUrl != null && adInfo.adConversionInfo.playableStyleInfo != null && !TextUtils.isEmpty(playableUrl.trim())) {
            hasPlayableUrl = true;
        } else {
            hasPlayableUrl = false;
        }

        return isPlayableOrientationMatched(adInfo) && hasPlayableUrl;
    }

    /**
     * Orientation 0 fits both portrait and landscape, and 1 fits portrait only. A missing style
     * info returns false.
     */
    public static boolean isPlayablePortrait(AdInfo info) {
        if (info == null || info.adConversionInfo == null || info.adConversionInfo.playableStyleInfo == null) {
            return false;
        }
        int playableOrientation = info.adConversionInfo.playableStyleInfo.playableOrientation;
        return (playableOrientation == 0 || playableOrientation == 1);
    }


    @Nullable
    public static String getPlayableUrl(AdInfo info) {
        if (info == null || info.adConversionInfo == null) {
            return null;
        }
        return info.adConversionInfo.playableUrl;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo info) {
        if (info == null || info.adConversionInfo == null) {
            return null;
        }
        return info.adConversionInfo.callbackUrl;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo info) {
        if (info == null || info.adConversionInfo == null) {
            return null;
        }
        return info.adConversionInfo.callbackUrlInfo;
    }

    @Nullable
    public static String getServerExt(AdInfo info) {
        if (info == null || info.serverExt == null) {
            return null;
        }
        return info.serverExt;
    }

    public static long getH5DeeplinkLimitedTimeMs(AdInfo info) {
        if (info == null || info.adConversionInfo == null) {
            return 0;
        }
        return info.adConversionInfo.h5DeeplinkLimitedTimeMs;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo info) {
        if (info == null || info.adConversionInfo == null) {
            return 0;
        }
        return info.adConversionInfo.playableDeeplinkLimitedTimeMs;
    }

    /**
     * OrientationUtils.isPortrait chooses which check applies, so the same ad can be playable in
     * one orientation and not in the other.
     */
    public static boolean isPlayableOrientationMatched(AdInfo info) {
        return OrientationUtils.isPortrait() ? isPlayablePortrait(info) : isPlayableLandscape(info);
    }

    /**
     * Orientation 0 or 2 fits landscape. A missing style info returns false.
     */
    public static boolean isPlayableLandscape(AdInfo info) {
        if (info == null || info.adConversionInfo == null || info.adConversionInfo.playableStyleInfo == null) {
            return false;
        }
        int playableOrientation = info.adConversionInfo.playableStyleInfo.playableOrientation;
        return (playableOrientation == 0 || playableOrientation == 2);
    }

    public static boolean isDeeplinkReplaceAdaptaNeeded(AdInfo info) {
        return info.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    /**
     * App ads never get extra click reward, whatever the extraClickReward flag says.
     */
    public static boolean isExtraClickRewardEnabled(@NonNull AdInfo adInfo) {
        if (isAppAd(adInfo)) {
            return false;
        }
        return adInfo.adBaseInfo.extraClickReward;
    }

    /**
     * Both sides are in milliseconds, and the reward time must be strictly shorter than the video.
     * Example: a reward of 15 and a duration of 30 give 15000 < 30000, so true. Equal values give
     * false.
     */
    public static boolean isExtraClickRewardAvailable(@NonNull AdInfo adInfo) {
        return isExtraClickRewardEnabled(adInfo)
                && getRewardTimeMs(adInfo) < getVideoDurationMs(adInfo);
    }

    public static boolean isKeepPlayingSupported(AdInfo info) {
        return info.adConversionInfo.isSupportKeepPlaying;
    }

    public static long getKeepPlayingBackOffTime(AdInfo info) {
        return info.adConversionInfo.keepPlayingBackOffTime;
    }

    /**
     * Splits the string, parses each part, and keeps only positive values in their original order.
     * A part that fails to parse stops the loop, but values already added stay. Example: parts
     * "10", "abc", "50" give [10]. If nothing was kept, the list becomes [3], so it is never
     * empty.
     */
    @Nullable
    public static List<Integer> getVideoPlayedNodes(@NonNull AdInfo adInfo) {
        String videoPlayedNS = adInfo.adBaseInfo.videoPlayedNS;
        List<Integer> videoPlayedPercentList = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPlayedNS)) {
            try {
                String[] playedNodes = videoPlayedNS.split(StringDecryptor.decrypt(new byte[]{-24}, new byte[]{}));
                for (String node : playedNodes) {
                    int progress = Integer.parseInt(node);
                    if (progress > 0) {
                        videoPlayedPercentList.add(progress);
                    }
                }
            } catch (Exception e) {
                com.kwad.sdk.core.log.Logger2.printStackTrace(e);
            }
        }
        if (videoPlayedPercentList.isEmpty()) {
            videoPlayedPercentList.add(3);
        }
        return videoPlayedPercentList;
    }

    /**
     * Defaults to {3, 3, 3}. Fewer than three parts keeps the defaults, and extra parts are
     * ignored. The slots are filled in order, so a parse failure keeps the earlier values: "5",
     * "x", "7" gives {5, 3, 3}. Zero or negative numbers are stored as they are and replaced by
     * the callers below.
     */
    @NonNull
    public static int[] getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        int[] times = new int[3];
        times[0] = 3;
        times[1] = 3;
        times[2] = 3;
        String drawActionBarTimes = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(drawActionBarTimes)) {
            return times;
        }
        try {
            String[] Nodes = drawActionBarTimes.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (Nodes.length < 3) {
                return times;
            }
            times[0] = Integer.parseInt(Nodes[0]);
            times[1] = Integer.parseInt(Nodes[1]);
            times[2] = Integer.parseInt(Nodes[2]);
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
        }
        return times;
    }

    /**
     * A non-positive first slot falls back to 3.
     */
    public static int getDrawActionBarFirstTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        if (times[0] > 0) {
            return times[0];
        }
        return 3;
    }

    /**
     * Returns a running total. Example: times {5, 0, 4} gives first 5 and second 5 + 3 = 8,
     * because the 0 is replaced by 3. The times string is parsed again on every call, including
     * inside getDrawActionBarFirstTime.
     */
    public static int getDrawActionBarSecondTime(@NonNull AdInfo adInfo) {
        int second = 3;
        int[] times = getDrawActionBarTimes(adInfo);
        if (times[1] > 0) {
            second = times[1];
        }
        return getDrawActionBarFirstTime(adInfo) + second;
    }

    /**
     * Adds the third gap to the running total from getDrawActionBarSecondTime. With {5, 0, 4} this
     * gives 8 + 4 = 12.
     */
    public static int getDrawActionBarThirdTime(@NonNull AdInfo adInfo) {
        int third = 3;
        int[] times = getDrawActionBarTimes(adInfo);
        if (times[2] > 0) {
            third = times[2];
        }
        return getDrawActionBarSecondTime(adInfo) + third;
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    /**
     * Only mapped type 2 reads the secondary feature. Types 0, 1, 3 and 8 all read the primary
     * one, which differs from isMaterialPortrait, where only type 1 uses the primary feature.
     */
    public static int getVideoDuration(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getMaterialType(adInfo) == 2
                ? getSecondaryMaterialFeature(adInfo) : getPrimaryMaterialFeature(adInfo);
        return materialFeature.videoDuration;
    }

    /**
     * Prefers the video first frame with the primary feature's size. It falls back to
     * getDisplayImageUrl when the frame URL is absent, unsupported, or either dimension is 0, and
     * isCover records that fallback. getWidth and getHeight read the same primary fields as
     * getVideoWidth and getVideoHeight.
     */
    @NonNull
    public static com.kwad.sdk.core.response.model.DisplayImageInfo buildDisplayImage(@NonNull AdInfo adInfo) {
        String imageUrl = getVideoFirstFrame(adInfo);
        int width = getVideoWidth(adInfo);
        int height = getVideoHeight(adInfo);
        boolean isCover;

        if (StringUtil.isNullString(imageUrl) || StringUtil.isUnsupportedImageUrl(imageUrl)
                || width == 0 || height == 0) {
            imageUrl = getDisplayImageUrl(adInfo);
            width = getWidth(adInfo);
            height = getHeight(adInfo);
            isCover = true;
        } else {
            isCover = false;
        }
        com.kwad.sdk.core.log.Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(imageUrl).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(isCover).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());
        return new com.kwad.sdk.core.response.model.DisplayImageInfo(imageUrl, width, height, true, isCover);
    }

    /**
     * Like the accessors below, reads the primary feature, or its newly built fallback when no
     * featureType 1 entry has a materialUrl.
     */
    public static long getPhotoId(@NonNull AdInfo adInfo) {
        return getPrimaryMaterialFeature(adInfo).photoId;
    }

    public static boolean isPrimaryFeaturePortrait(AdInfo info) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getPrimaryMaterialFeature(info);
        return feature.videoHeight > feature.videoWidth;
    }

    public static String getMaterialUrl(@NonNull AdInfo adInfo) {
        return getPrimaryMaterialFeature(adInfo).materialUrl;
    }

    public static int getWidth(@NonNull AdInfo info) {
        return getPrimaryMaterialFeature(info).videoWidth;
    }

    public static int getHeight(@NonNull AdInfo adInfo) {
        return getPrimaryMaterialFeature(adInfo).videoHeight;
    }

    /**
     * Follows the same cascade as getDisplayImageUrl but reads firstFrame at every step. For types
     * 2 and 3, only firstFrame is checked on featureType 2 entries.
     */
    public static String getVideoFirstFrame(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> features = adInfo.adMaterialInfo.materialFeatureList;
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : features) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
                // falls through to the video frames
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : features) {
                    if (feature.featureType == 1 && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
                break;
            case 8:
                break;
            default:
                return "";
        }
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : features) {
            if (feature.featureType == 3 && !TextUtils.isEmpty(feature.firstFrame)) {
                return feature.firstFrame;
            }
        }
        return "";
    }

    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        return getPrimaryMaterialFeature(adInfo).videoWidth;
    }

    /**
     * Only the value 1 counts as supported.
     */
    public static boolean isThirdPartyDownloadSupported(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        return getPrimaryMaterialFeature(adInfo).videoHeight;
    }

    /**
     * A missing jump info and an empty media id both count as empty.
     */
    public static boolean isSmallAppIdEmpty(@NonNull AdInfo adInfo) {
        AdInfo.SmallAppJumpInfo smallAppJumpInfo = adInfo.adConversionInfo.smallAppJumpInfo;
        return smallAppJumpInfo == null || TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId);
    }

    /**
     * The scene check runs first. An ad style 2 scene that is neither inner ad type 7 nor a
     * universe live ad gets one fixed label. A null template gets another. Otherwise
     * installAppLabel is used, with a fixed fallback when it is empty.
     */
    public static String getInstallAppLabel(AdTemplate adTemplate) {
        if (adTemplate != null) {
            SceneImpl adScene = adTemplate.mAdScene;
            if (adScene != null && adScene.getAdStyle() == 2 && !isInnerAdType7(AdTemplateHelper.getAdInfo(adTemplate))
                    && !isUniverseLiveAd(AdTemplateHelper.getAdInfo(adTemplate))) {
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        }
        if (adTemplate == null) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        return TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : adInfo.adBaseInfo.installAppLabel;
    }

}
