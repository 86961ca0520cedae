/*
 * Maps a native-ad request info object to and from JSON, where the only content is a nested
 * style-control object under one key. Parsing creates a fresh StatusInfo.NativeAdStyleControl and
 * lets it read the nested object, while serializing hands that field to JsonUtils.putJsonModel.
 * The interface methods cast the generic model and forward to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class NativeAdRequestInfoParser implements JsonConverter {
    public static void parseNativeAdRequestInfo(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toJsonNativeAdRequestInfo(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jSONObject) {
        // When no target is given a new JSONObject is created and returned; otherwise the caller's
        // object is filled and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeAdRequestInfo.nativeAdStyleControl);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseNativeAdRequestInfo((StatusInfo.NativeAdRequestInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonNativeAdRequestInfo((StatusInfo.NativeAdRequestInfo) jsonModel, jSONObject);
    }
}
