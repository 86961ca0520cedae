/*
 * Converts a StatusInfo to and from JSON: two int codes, two nested objects and a list of
 * AdRequestInfo entries. Each nested part is built by a fresh instance's own parseJson, so this
 * class walks only the top level and leaves the children's fields to their own types. Writing puts
 * the codes only when they are non-zero. The nested objects and the list are always passed to
 * JsonUtils. parseJson and toJson cast the model and forward to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoParser implements JsonConverter {
    public static void readStatusInfo(StatusInfo statusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        statusInfo.statusCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        statusInfo.errorCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Both nested objects are created fresh on each read, even when their key is missing. In
        // that case optJSONObject returns null, and that null is what parseJson receives.
        statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
        statusInfo.splashAdInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        statusInfo.nativeAdRequestInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // The list is replaced on each read, so it is empty, not null, when the array key is
        // absent. One entry is added per element, even for an element that is not an object.
        statusInfo.adInfoList = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                com.kwad.sdk.core.request.model.AdRequestInfo requestInfo = new com.kwad.sdk.core.request.model.AdRequestInfo();
                requestInfo.parseJson(array.optJSONObject(i));
                statusInfo.adInfoList.add(requestInfo);
            }
        }
    }

    public static JSONObject writeStatusInfo(StatusInfo statusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The codes are left out when 0, which matches the 0 that optInt returns for an absent
        // key.
        if (statusInfo.statusCode != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), statusInfo.statusCode);
        }
        if (statusInfo.errorCode != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), statusInfo.errorCode);
        }
        // The nested objects and the list are handed over without a null or empty check, unlike
        // the two codes above.
        JsonUtils.putObject(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), statusInfo.splashAdInfo);
        JsonUtils.putObject(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), statusInfo.nativeAdRequestInfo);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), statusInfo.adInfoList);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readStatusInfo((StatusInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeStatusInfo((StatusInfo) jsonModel, json);
    }
}
