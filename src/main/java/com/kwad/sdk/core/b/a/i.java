/*
 * Maps an AdInfo.AdBaseInfo ad model to and from a JSONObject field by field, with every key name
 * produced at run time by StringDecryptor.decrypt. The JsonConverter entry points parseJson and
 * toJson only cast the model and hand off to the static a(), which reads, and b(), which writes.
 * a() fills each field with org.json opt lookups, so missing keys become 0, an empty string, false
 * or an empty list, and it builds fresh nested objects for the image size, the AB parameters and
 * the H5 config. b() writes the fields back but skips most zero, empty or false values, while a
 * few fields are always written.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdInfo.AdBaseInfo} from and to JSON.
 */
public final class i implements JsonConverter {

    /**
     * Entry point for reading. The model must be an AdInfo.AdBaseInfo or the cast throws
     * ClassCastException, and all of the work happens in a().
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        a((AdInfo.AdBaseInfo) jsonModel, object);
    }

    /**
     * Entry point for writing, with the same cast rule as parseJson. It returns whatever b()
     * returns: the given object filled in, or a new one when the given object was null.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return b((AdInfo.AdBaseInfo) jsonModel, object);
    }

    /**
     * Overwrites adBaseInfo field by field from jsonObject, in place. Each scalar comes from an
     * opt lookup, so a missing key or one that cannot be coerced yields 0, an empty string or
     * false instead of throwing. For example, an object with no creative id entry leaves
     * creativeId at 0. Nested values are replaced by new instances, so earlier contents of
     * adBaseInfo are discarded rather than merged. adBaseInfo must be non-null, because the first
     * assignment dereferences it.
     */
    public static void a(
            AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
        // A null source leaves every field of adBaseInfo as it was, nested objects included, so
        // callers cannot rely on a() to reset the model.
        if (jsonObject == null) {
            return;
        }
        // Each key name is obtained from StringDecryptor.decrypt at the moment of the lookup, so
        // no key string is held in this class. The same pattern repeats for every field below.
        adBaseInfo.creativeId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.adSourceType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optString returns an empty string when the key is absent, so string fields read here are
        // non-null after a() even for missing keys.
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
        // packageSize is read as a long, so sizes beyond the int range are kept intact.
        adBaseInfo.packageSize =
                jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The list is always replaced by a new, empty ArrayList before filling. After a(),
        // appImageUrl is therefore non-null and holds only this object's URLs, in array order.
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray imageUrls = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optJSONArray returns null when the key is missing or its value is not an array, and in
        // that case the list stays empty.
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.length(); i++) {
                // Each element is taken by index and cast to String, so the array is expected to
                // contain strings only, and JSON order is preserved.
                adBaseInfo.appImageUrl.add((String) imageUrls.opt(i));
            }
        }
        // A fresh MaterialSize is created even when the nested object is absent, and it parses
        // that object itself. What it does with a null argument is up to MaterialSize.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize
                .parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adBaseInfo.appDescription =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adBaseInfo.appDescription == JSONObject.NULL) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Unlike the other ints, the four cache settings pass an explicit fallback, built by
        // parsing a decrypted string with new Integer or new Long. A missing key therefore yields
        // that fallback rather than 0. A string that is not a valid number would throw
        // NumberFormatException from the constructor before the lookup happens.
        adBaseInfo.adCacheSwitch =
                jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // Same fallback scheme as above, but as a long, matching adCacheSecond's type.
        adBaseInfo.adCacheSecond =
                jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Long(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adBaseInfo.adCacheStrategy = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adBaseInfo.adCacheSize = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // skipSecond and ecpm use plain optInt, so they fall back to 0, which b() then treats as
        // unset and omits.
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
        // mABParams is stored in the JSON as a string containing JSON text, not as a nested
        // object, so the value is read with optString and parsed a second time. When the key is
        // missing, optString gives an empty string, new JSONObject throws, the exception is
        // swallowed, and mABParams stays as the freshly constructed ABParams.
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
        // Like appImageSize, apiExpParam is always replaced by a new H5Config that parses the
        // nested object, so it is non-null after a() whenever the source object was non-null.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // These type and id fields default to 0 when absent, and b() leaves a 0 out of its output.
        adBaseInfo.taskType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.campaignType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.itemType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.industryFirstLevelId = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optBoolean yields false for a missing key and also accepts the strings true and false in
        // any letter case.
        adBaseInfo.extraClickReward = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBaseInfo.enableClientProofreadTime = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes adBaseInfo into jsonObject and returns it. When jsonObject is null a new JSONObject
     * is created; otherwise the caller's object is changed in place and keeps any keys not
     * overwritten. Most fields are written only when they differ from what a() produces for a
     * missing key: ints and longs when non-zero, strings when non-null and non-empty, and booleans
     * when true. For example, an ad with ecpm 0 and appName set to an empty string produces no
     * entry for either.
     */
    public static JSONObject b(
            AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adBaseInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adSourceType);
        }
        String liveStreamId = adBaseInfo.liveStreamId;
        // Strings are skipped both when null and when empty, so an unset field and the empty
        // string a() stores for a missing key both leave no entry.
        if (liveStreamId != null && !liveStreamId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.universeLiveType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.viewCount);
        }
        String sdkExtraData = adBaseInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.sdkExtraData);
        }
        String adDescription = adBaseInfo.adDescription;
        if (adDescription != null && !adDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adDescription);
        }
        String installAppLabel = adBaseInfo.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.installAppLabel);
        }
        String openAppLabel = adBaseInfo.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.openAppLabel);
        }
        String adMarkIcon = adBaseInfo.adMarkIcon;
        if (adMarkIcon != null && !adMarkIcon.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adMarkIcon);
        }
        String adGrayMarkIcon = adBaseInfo.adGrayMarkIcon;
        if (adGrayMarkIcon != null && !adGrayMarkIcon.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adGrayMarkIcon);
        }
        String adSourceDescription = adBaseInfo.adSourceDescription;
        if (adSourceDescription != null && !adSourceDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adOperationType);
        }
        String adActionDescription = adBaseInfo.adActionDescription;
        if (adActionDescription != null && !adActionDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adActionDescription);
        }
        String adActionBarColor = adBaseInfo.adActionBarColor;
        if (adActionBarColor != null && !adActionBarColor.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adActionBarColor);
        }
        if (adBaseInfo.adShowDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adShowDuration);
        }
        String appName = adBaseInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appName);
        }
        String appIconUrl = adBaseInfo.appIconUrl;
        if (appIconUrl != null && !appIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appIconUrl);
        }
        String appPackageName = adBaseInfo.appPackageName;
        if (appPackageName != null && !appPackageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appScore);
        }
        String appDownloadCountDesc = adBaseInfo.appDownloadCountDesc;
        if (appDownloadCountDesc != null && !appDownloadCountDesc.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appDownloadCountDesc);
        }
        String appCategory = adBaseInfo.appCategory;
        if (appCategory != null && !appCategory.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appCategory);
        }
        String appVersion = adBaseInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appVersion);
        }
        String corporationName = adBaseInfo.corporationName;
        if (corporationName != null && !corporationName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.corporationName);
        }
        // packageSize is compared as a long, so any non-zero size is written, including one above
        // the int range.
        if (adBaseInfo.packageSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.packageSize);
        }
        // The image URL list and the image size model are written on every call, without the zero
        // or empty checks used for scalar fields.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appImageUrl);
        JsonUtils.putJsonModel(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appImageSize);
        String appDescription = adBaseInfo.appDescription;
        if (appDescription != null && !appDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.appDescription);
        }
        if (adBaseInfo.enableSkipAd != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.enableSkipAd);
        }
        // The four cache settings are written even when zero. This way the exact stored value, 0
        // included, reaches the JSON instead of being omitted and later replaced by the fallback
        // a() applies to a missing key.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adCacheSize);
        if (adBaseInfo.skipSecond != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.ecpm);
        }
        String videoPlayedNS = adBaseInfo.videoPlayedNS;
        if (videoPlayedNS != null && !videoPlayedNS.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.videoPlayedNS);
        }
        String productName = adBaseInfo.productName;
        if (productName != null && !productName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.productName);
        }
        // mABParams is serialised to JSON text and stored as a string, matching the way a() reads
        // it back with optString and a second parse. mABParams must be non-null here, which a()
        // ensures whenever it reads a non-null object.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.mABParams.toJson().toString());
        String showUrl = adBaseInfo.showUrl;
        if (showUrl != null && !showUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.showUrl);
        }
        String clickUrl = adBaseInfo.clickUrl;
        if (clickUrl != null && !clickUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.clickUrl);
        }
        String convUrl = adBaseInfo.convUrl;
        if (convUrl != null && !convUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.adAttributeType);
        }
        // apiExpParam goes to putJsonModel without a check, like appImageSize above.
        JsonUtils.putJsonModel(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.apiExpParam);
        if (adBaseInfo.taskType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.industryFirstLevelId);
        }
        // Booleans are written only when true, so both false and an absent key read back as false
        // through optBoolean.
        if (adBaseInfo.extraClickReward) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBaseInfo.enableClientProofreadTime);
        }
        // When the caller passed a non-null object, the returned object is that same instance.
        return jsonObject;
    }
}
