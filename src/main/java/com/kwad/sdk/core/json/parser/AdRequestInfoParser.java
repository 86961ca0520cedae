/*
 * Converts an AdRequestInfo to and from a JSONObject. Reading fills four numeric fields, and
 * writing adds back only the ones that are non-zero. The static read and write methods do the
 * work. parseJson and toJson cast the generic JsonModel and forward to them, so a call through
 * JsonConverter behaves the same as a direct static call. Every key is produced at run time by
 * StringDecryptor.decrypt, not held as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdRequestInfoParser implements JsonConverter {
    /**
     * A null json leaves every field as it was. Otherwise all four fields are overwritten, and a
     * missing key reads as 0, the default of optInt and optLong.
     */
    public static void readAdRequestInfo(AdRequestInfo requestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        requestInfo.adStyle = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        requestInfo.taskType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        requestInfo.count = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        requestInfo.requestTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject writeAdRequestInfo(AdRequestInfo requestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset. With adStyle 0 no key is written, and reading that output back
        // gives 0 again, so the round trip holds.
        if (requestInfo.adStyle != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestInfo.adStyle);
        }
        if (requestInfo.taskType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestInfo.taskType);
        }
        if (requestInfo.count != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestInfo.count);
        }
        if (requestInfo.requestTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestInfo.requestTime);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not an AdRequestInfo.
        readAdRequestInfo((AdRequestInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeAdRequestInfo((AdRequestInfo) jsonModel, json);
    }
}
