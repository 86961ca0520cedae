/*
 * Maps RewardWebViewInfo to and from a JSONObject with eight fields: five strings (event, url,
 * source, sceneId, pageType), two ints (status, timeType) and one long (durationMs). fillFromJson
 * reads every field with the org.json opt getters, and buildJson writes only fields that hold a
 * non-default value. parseJson and toJson are the JsonConverter entry points; they cast the model
 * and delegate to these two. Because absent keys read back as "" or 0, a model holding defaults
 * survives a trip through buildJson and fillFromJson unchanged, except that null strings come back
 * as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardWebViewInfoParser
        implements JsonConverter {

    /**
     * A null json returns early and leaves every field as it was. A non-null one overwrites all
     * eight fields, including those whose keys are missing.
     */
    public static void fillFromJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        rewardWebViewInfo.event = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rewardWebViewInfo.event == JSONObject.NULL) {
            rewardWebViewInfo.event = "";
        }
        // optInt and optLong return 0 for a missing key or for a value that cannot be read as a
        // number. For example, a status of "abc" becomes 0.
        rewardWebViewInfo.status = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rewardWebViewInfo.url = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rewardWebViewInfo.url == JSONObject.NULL) {
            rewardWebViewInfo.url = "";
        }
        rewardWebViewInfo.source = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rewardWebViewInfo.source == JSONObject.NULL) {
            rewardWebViewInfo.source = "";
        }
        rewardWebViewInfo.sceneId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rewardWebViewInfo.sceneId == JSONObject.NULL) {
            rewardWebViewInfo.sceneId = "";
        }
        rewardWebViewInfo.pageType = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rewardWebViewInfo.pageType == JSONObject.NULL) {
            rewardWebViewInfo.pageType = "";
        }
        rewardWebViewInfo.durationMs = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rewardWebViewInfo.timeType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Appends to the caller's object when one is given, so keys not named here are kept; a null
     * json gets a fresh object. Zero numbers and null or empty strings are left out, so a status
     * of 0 and a durationMs of 0 produce no keys at all.
     */
    public static JSONObject buildJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardWebViewInfo.event != null && !rewardWebViewInfo.event.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardWebViewInfo.event);
        }
        if (rewardWebViewInfo.status != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardWebViewInfo.status);
        }
        if (rewardWebViewInfo.url != null && !rewardWebViewInfo.url.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardWebViewInfo.url);
        }
        if (rewardWebViewInfo.source != null && !rewardWebViewInfo.source.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardWebViewInfo.source);
        }
        if (rewardWebViewInfo.sceneId != null && !rewardWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardWebViewInfo.sceneId);
        }
        if (rewardWebViewInfo.pageType != null && !rewardWebViewInfo.pageType.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardWebViewInfo.pageType);
        }
        if (rewardWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardWebViewInfo.durationMs);
        }
        if (rewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardWebViewInfo.timeType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A JsonModel of any type other than RewardWebViewInfo makes this cast throw
        // ClassCastException.
        fillFromJson((RewardWebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((RewardWebViewInfo) jsonModel, json);
    }
}
