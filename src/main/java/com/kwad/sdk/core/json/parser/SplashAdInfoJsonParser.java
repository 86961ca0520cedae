/*
 * Reads and writes StatusInfo.SplashAdInfo, a daily show count with a nested SplashStyleControl,
 * as JSON. The count is mapped directly. The nested control parses and serializes through its own
 * model code, reached through parseJson and JsonUtils.putModel. The interface overrides cast a
 * JsonModel and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashAdInfoJsonParser implements JsonConverter {
    public static void parseFields(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric count becomes 0.
        splashAdInfo.dailyShowCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Each parse builds a new SplashStyleControl, dropping the earlier one, and hands it the
        // sub-object under its key, which is null when absent.
        StatusInfo.SplashStyleControl splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl = splashStyleControl;
        splashStyleControl.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A daily count of 0 is not written, which matches the 0 that parsing gives when the key
        // is absent.
        int i = splashAdInfo.dailyShowCount;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i);
        }
        JsonUtils.putModel(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashAdInfo.splashStyleControl);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((StatusInfo.SplashAdInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((StatusInfo.SplashAdInfo) jsonModel, jSONObject);
    }
}
