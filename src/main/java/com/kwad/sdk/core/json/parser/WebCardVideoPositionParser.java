/*
 * Maps the nine placement fields of WebCardVideoPositionHandler.VideoPosition to and from a
 * JSONObject. Four ratio fields are doubles read with optDouble, and five pixel-style fields are
 * integers read with optInt. fromJson changes the passed object in place and returns early for a
 * null JSON. toJson adds only non-zero fields to the given object, or to a new one, and returns
 * it. The JsonConverter overrides only cast the JsonModel and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebCardVideoPositionParser implements JsonConverter {
    public static void fromJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble yields NaN, not 0, for a missing or non-numeric key, so a ratio that toJson
        // left out comes back here as NaN rather than 0.0.
        videoPosition.leftMarginRation = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoPosition.topMarginRation = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoPosition.widthRation = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoPosition.heightWidthRation = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optInt yields 0 for a missing key, which matches toJson skipping zero integers, so these
        // five fields read back the same value after a toJson and fromJson pass.
        videoPosition.leftMargin = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoPosition.topMargin = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoPosition.width = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoPosition.height = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoPosition.borderRadius = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Only the JSON argument is checked for null, and the model is read directly.
     */
    public static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // NaN compares unequal to 0.0, so a ratio that fromJson read as NaN passes this check and
        // is handed to JsonUtils.putValue.
        if (videoPosition.leftMarginRation != 0.0d) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0d) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0d) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0d) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPosition.heightWidthRation);
        }
        // An integer of exactly 0 counts as unset. For example, width 0 with height 200 writes
        // only the height key.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPosition.borderRadius);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not a VideoPosition.
        fromJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }
}
