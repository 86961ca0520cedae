/*
 * Moves the four positional string fields of StringParams, firstParam through fourthParam, between
 * the model and a JSONObject. Parsing overwrites all four whenever the JSONObject is non-null, and
 * writing emits only the non-empty ones. The JsonConverter overrides cast the generic model to
 * StringParams and forward to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.resource.model.StringParams;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class StringParamsSerializer implements JsonConverter {
    /**
     * A null JSONObject leaves all four fields as they were instead of clearing them.
     */
    public static void fillFromJson(final StringParams stringParams, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString converts non-string values to text, so a JSON number or boolean in this field
        // lands here in its string form.
        stringParams.firstParam = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (stringParams.firstParam == JSONObject.NULL) {
            stringParams.firstParam = "";
        }
        stringParams.secondParam = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (stringParams.secondParam == JSONObject.NULL) {
            stringParams.secondParam = "";
        }
        stringParams.thirdParam = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (stringParams.thirdParam == JSONObject.NULL) {
            stringParams.thirdParam = "";
        }
        stringParams.fourthParam = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (stringParams.fourthParam == JSONObject.NULL) {
            stringParams.fourthParam = "";
        }
    }

    /**
     * Each field is checked on its own, so gaps are allowed. For example, first "a" and third "c"
     * with the others empty write exactly two fields.
     */
    public static JSONObject toJson(final StringParams stringParams, JSONObject putValue) {
        if (putValue == null) {
            putValue = new JSONObject();
        }
        if (stringParams.firstParam != null && !stringParams.firstParam.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), stringParams.firstParam);
        }
        if (stringParams.secondParam != null && !stringParams.secondParam.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), stringParams.secondParam);
        }
        if (stringParams.thirdParam != null && !stringParams.thirdParam.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), stringParams.thirdParam);
        }
        if (stringParams.fourthParam != null && !stringParams.fourthParam.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), stringParams.fourthParam);
        }
        // When a target was passed in, the fields are added to it and that same instance is
        // returned.
        return putValue;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        fillFromJson((StringParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((StringParams) jsonModel, jsonObject);
    }
}
