/*
 * Converts an AdStyleInfo.FeedAdInfo between the model and a JSONObject for two fields, the string
 * templateConfig and the double heightRatio, both keyed by values from StringDecryptor.decrypt.
 * The static fromJson and toJson do the work, and the JsonConverter overrides cast the generic
 * model and delegate to them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class FeedAdInfoConverter implements JsonConverter {
    public static void fromJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        feedAdInfo.templateConfig = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (feedAdInfo.templateConfig == JSONObject.NULL) {
            feedAdInfo.templateConfig = "";
        }
        // optDouble yields NaN, not 0, when the key is missing or the value is not a number.
        feedAdInfo.heightRatio = jSONObject.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (feedAdInfo.templateConfig != null && !feedAdInfo.templateConfig.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedAdInfo.templateConfig);
        }
        // A ratio of exactly 0.0 is omitted. Because a missing key reads back as NaN, writing 0.0
        // and then reading it gives NaN rather than 0.0. A NaN ratio is not equal to 0.0, so it is
        // passed on to putValue.
        if (feedAdInfo.heightRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedAdInfo.heightRatio);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdStyleInfo.FeedAdInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdStyleInfo.FeedAdInfo) jsonModel, jSONObject);
    }
}
