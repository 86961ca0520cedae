/*
 * Maps the model's status, contentEncoding, ayT and ayR fields and its nested ayU model to and
 * from a JSONObject. On read, scalar fields go through optInt and optString; on write, they are
 * omitted when 0 or empty. ayU is handed to its own parseJson and to JsonUtils.putJsonModel.
 * parseJson and toJson are the JsonConverter entry points and cast before delegating.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class fh implements JsonConverter {
    /**
     * Does nothing for a null json. Otherwise each string field ends up non-null, since optString
     * yields the empty string for a missing key.
     */
    public static void a(com.kwad.sdk.core.webview.b.a.b model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.status = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.contentEncoding = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.contentEncoding == JSONObject.NULL) {
            model.contentEncoding = "";
        }
        model.ayT = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.ayT == JSONObject.NULL) {
            model.ayT = "";
        }
        model.ayR = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.ayR == JSONObject.NULL) {
            model.ayR = "";
        }
        // ayU is replaced by a fresh object on every non-null parse, even when the nested key is
        // absent, so earlier nested data is not kept.
        com.kwad.sdk.core.webview.b.a.a nested = new com.kwad.sdk.core.webview.b.a.a();
        model.ayU = nested;
        nested.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject b(com.kwad.sdk.core.webview.b.a.b model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.status != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.status);
        }
        if (model.contentEncoding != null && !model.contentEncoding.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.contentEncoding);
        }
        if (model.ayT != null && !model.ayT.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.ayT);
        }
        if (model.ayR != null && !model.ayR.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.ayR);
        }
        // The nested model is written without any emptiness check, unlike the scalar fields above.
        JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.ayU);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        a((com.kwad.sdk.core.webview.b.a.b) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((com.kwad.sdk.core.webview.b.a.b) model, json);
    }
}
