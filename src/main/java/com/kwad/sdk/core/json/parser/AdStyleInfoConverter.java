/*
 * Converts an AdStyleInfo to and from a JSONObject. It handles five nested models, which parse
 * themselves, plus a string and a boolean. Each key comes from StringDecryptor.decrypt. The
 * JsonConverter overrides cast a JsonModel and delegate to the static parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdStyleInfoConverter implements JsonConverter {
    public static void parseJson(AdStyleInfo adStyleInfo, JSONObject json) {
        if (json == null)
            return;
        // Each nested model is recreated before parsing, so earlier contents are discarded. Its
        // parseJson receives null when the key is absent or not an object.
        adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // optString returns an empty string rather than null when the key is missing.
        adStyleInfo.playableExtraData = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adStyleInfo.playableExtraData == JSONObject.NULL)
            adStyleInfo.playableExtraData = "";
        adStyleInfo.slideClick = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the given object, or a new one when it is null, and returns it.
     */
    public static JSONObject toJson(AdStyleInfo adStyleInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        JsonUtils.putJsonModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleInfo.playDetailInfo);
        JsonUtils.putJsonModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleInfo.playEndInfo);
        JsonUtils.putJsonModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleInfo.feedAdInfo);
        JsonUtils.putJsonModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleInfo.adBrowseInfo);
        JsonUtils.putJsonModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleInfo.extraDisplayInfo);
        // A null or empty string is left out, and parseJson's optString reads the missing key back
        // as empty.
        if (adStyleInfo.playableExtraData != null && !adStyleInfo.playableExtraData.equals(""))
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleInfo.playableExtraData);
        // Only true is written, since a missing key parses back to false.
        if (adStyleInfo.slideClick)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleInfo.slideClick);
        return result;
    }

    /**
     * Throws ClassCastException if the model is not an AdStyleInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdStyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo) model, json);
    }
}
