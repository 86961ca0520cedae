package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.t;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdInfo.AdBaseInfo} from and to JSON.
 */
public final class i implements d_2 {

    @Override
    public final void a(b_2 jsonModel, JSONObject object) {
        a((AdInfo.AdBaseInfo) jsonModel, object);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject object) {
        return b((AdInfo.AdBaseInfo) jsonModel, object);
    }

    public static void a(
            AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adBaseInfo.creativeId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.adSourceType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.liveStreamId =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.liveStreamId == JSONObject.NULL) {
            adBaseInfo.liveStreamId = "";
        }
        adBaseInfo.universeLiveType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.viewCount = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.sdkExtraData =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.sdkExtraData == JSONObject.NULL) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.adDescription == JSONObject.NULL) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.installAppLabel == JSONObject.NULL) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.openAppLabel == JSONObject.NULL) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.adMarkIcon == JSONObject.NULL) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.adGrayMarkIcon == JSONObject.NULL) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.adSourceDescription == JSONObject.NULL) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType =
                jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.adActionDescription =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.adActionDescription == JSONObject.NULL) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.adActionBarColor == JSONObject.NULL) {
            adBaseInfo.adActionBarColor = "";
        }
        adBaseInfo.adShowDuration = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.appName =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.appName == JSONObject.NULL) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.appIconUrl =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.appIconUrl == JSONObject.NULL) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.appPackageName == JSONObject.NULL) {
            adBaseInfo.appPackageName = "";
        }
        adBaseInfo.appScore = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.appDownloadCountDesc = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.appDownloadCountDesc == JSONObject.NULL) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.appCategory == JSONObject.NULL) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.appVersion == JSONObject.NULL) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.corporationName == JSONObject.NULL) {
            adBaseInfo.corporationName = "";
        }
        adBaseInfo.packageSize =
                jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray imageUrls = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.length(); i++) {
                adBaseInfo.appImageUrl.add((String) imageUrls.opt(i));
            }
        }
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize
                .parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adBaseInfo.appDescription =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.appDescription == JSONObject.NULL) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.adCacheSwitch =
                jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adBaseInfo.adCacheSecond =
                jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Long(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adBaseInfo.adCacheStrategy = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adBaseInfo.adCacheSize = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adBaseInfo.skipSecond = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.ecpm = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.videoPlayedNS = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.videoPlayedNS == JSONObject.NULL) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.productName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.productName == JSONObject.NULL) {
            adBaseInfo.productName = "";
        }
        adBaseInfo.mABParams = new ABParams();
        try {
            JSONObject abParamsJson = new JSONObject(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            adBaseInfo.mABParams.parseJson(abParamsJson);
        } catch (Exception ignored) {
        }
        adBaseInfo.showUrl = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.showUrl == JSONObject.NULL) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.clickUrl == JSONObject.NULL) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.convUrl == JSONObject.NULL) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adBaseInfo.taskType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.campaignType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.itemType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.industryFirstLevelId = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.extraClickReward = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.enableClientProofreadTime = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject b(
            AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adBaseInfo.creativeId != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adSourceType);
        }
        String liveStreamId = adBaseInfo.liveStreamId;
        if (liveStreamId != null && !liveStreamId.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.universeLiveType != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.viewCount);
        }
        String sdkExtraData = adBaseInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.sdkExtraData);
        }
        String adDescription = adBaseInfo.adDescription;
        if (adDescription != null && !adDescription.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adDescription);
        }
        String installAppLabel = adBaseInfo.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.installAppLabel);
        }
        String openAppLabel = adBaseInfo.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.openAppLabel);
        }
        String adMarkIcon = adBaseInfo.adMarkIcon;
        if (adMarkIcon != null && !adMarkIcon.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adMarkIcon);
        }
        String adGrayMarkIcon = adBaseInfo.adGrayMarkIcon;
        if (adGrayMarkIcon != null && !adGrayMarkIcon.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adGrayMarkIcon);
        }
        String adSourceDescription = adBaseInfo.adSourceDescription;
        if (adSourceDescription != null && !adSourceDescription.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adOperationType);
        }
        String adActionDescription = adBaseInfo.adActionDescription;
        if (adActionDescription != null && !adActionDescription.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adActionDescription);
        }
        String adActionBarColor = adBaseInfo.adActionBarColor;
        if (adActionBarColor != null && !adActionBarColor.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adActionBarColor);
        }
        if (adBaseInfo.adShowDuration != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adShowDuration);
        }
        String appName = adBaseInfo.appName;
        if (appName != null && !appName.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appName);
        }
        String appIconUrl = adBaseInfo.appIconUrl;
        if (appIconUrl != null && !appIconUrl.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appIconUrl);
        }
        String appPackageName = adBaseInfo.appPackageName;
        if (appPackageName != null && !appPackageName.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appScore);
        }
        String appDownloadCountDesc = adBaseInfo.appDownloadCountDesc;
        if (appDownloadCountDesc != null && !appDownloadCountDesc.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appDownloadCountDesc);
        }
        String appCategory = adBaseInfo.appCategory;
        if (appCategory != null && !appCategory.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appCategory);
        }
        String appVersion = adBaseInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appVersion);
        }
        String corporationName = adBaseInfo.corporationName;
        if (corporationName != null && !corporationName.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.corporationName);
        }
        if (adBaseInfo.packageSize != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.packageSize);
        }
        t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appImageUrl);
        t.a(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appImageSize);
        String appDescription = adBaseInfo.appDescription;
        if (appDescription != null && !appDescription.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appDescription);
        }
        if (adBaseInfo.enableSkipAd != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.enableSkipAd);
        }
        t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adCacheSwitch);
        t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adCacheSecond);
        t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adCacheStrategy);
        t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adCacheSize);
        if (adBaseInfo.skipSecond != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.ecpm);
        }
        String videoPlayedNS = adBaseInfo.videoPlayedNS;
        if (videoPlayedNS != null && !videoPlayedNS.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.videoPlayedNS);
        }
        String productName = adBaseInfo.productName;
        if (productName != null && !productName.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.productName);
        }
        t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.mABParams.toJson().toString());
        String showUrl = adBaseInfo.showUrl;
        if (showUrl != null && !showUrl.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.showUrl);
        }
        String clickUrl = adBaseInfo.clickUrl;
        if (clickUrl != null && !clickUrl.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.clickUrl);
        }
        String convUrl = adBaseInfo.convUrl;
        if (convUrl != null && !convUrl.equals("")) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adAttributeType);
        }
        t.a(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.apiExpParam);
        if (adBaseInfo.taskType != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.industryFirstLevelId);
        }
        if (adBaseInfo.extraClickReward) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.enableClientProofreadTime);
        }
        return jsonObject;
    }
}
