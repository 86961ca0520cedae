/*
 * Converts a FeedWebViewInfo between its fields and a JSONObject: three strings, one long and one
 * int, each under a key returned by StringDecryptor.decrypt. The JsonConverter overrides cast the
 * generic JsonModel and call the static fromJson and toJson. Those two share one rule: default
 * values (empty string, 0) are not written, and they come back as the same defaults when read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class FeedWebViewInfoConverter implements JsonConverter {
    public static void fromJson(FeedWebViewInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.event = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.event == JSONObject.NULL) {
            model.event = "";
        }
        model.url = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.url == JSONObject.NULL) {
            model.url = "";
        }
        model.sceneId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.sceneId == JSONObject.NULL) {
            model.sceneId = "";
        }
        // optLong and optInt give 0 when the key is missing, matching the values toJson drops.
        model.durationMs = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.timeType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes only fields that differ from their defaults. For example, durationMs 1500 with
     * timeType 0 and all strings empty produces an object holding one key, for durationMs.
     */
    public static JSONObject toJson(FeedWebViewInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null string is treated like an empty one and omitted, so it reads back as "".
        if (model.event != null && !model.event.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.event);
        }
        if (model.url != null && !model.url.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.url);
        }
        if (model.sceneId != null && !model.sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.sceneId);
        }
        if (model.durationMs != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.durationMs);
        }
        if (model.timeType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.timeType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((FeedWebViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FeedWebViewInfo) jsonModel, jSONObject);
    }
}
