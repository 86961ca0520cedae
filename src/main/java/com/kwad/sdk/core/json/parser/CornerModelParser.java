/*
 * Copies the four corner values of a KSAdJSCornerModel, held as doubles, to and from a JSONObject.
 * parseJson and toJson from JsonConverter cast the model and forward to the static fromJson and
 * toJson. Reading leaves the model untouched when the JSON is null. Writing creates a new
 * JSONObject when none is passed in and otherwise adds entries to the given one and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class CornerModelParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jSONObject);
    }

    public static void fromJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel kSAdJSCornerModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optDouble returns NaN, not 0, when the key is missing or not a number, so a corner
        // absent from the input becomes NaN on the model.
        kSAdJSCornerModel.topLeft = jSONObject.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        kSAdJSCornerModel.topRight = jSONObject.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        kSAdJSCornerModel.bottomRight = jSONObject.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        kSAdJSCornerModel.bottomLeft = jSONObject.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel kSAdJSCornerModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only exactly 0.0 is skipped. A NaN corner compares unequal to 0.0, so it passes this
        // check and is handed to putValue.
        if (kSAdJSCornerModel.topLeft != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kSAdJSCornerModel.topLeft);
        }
        if (kSAdJSCornerModel.topRight != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kSAdJSCornerModel.topRight);
        }
        if (kSAdJSCornerModel.bottomRight != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kSAdJSCornerModel.bottomRight);
        }
        if (kSAdJSCornerModel.bottomLeft != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kSAdJSCornerModel.bottomLeft);
        }
        return jSONObject;
    }
}
