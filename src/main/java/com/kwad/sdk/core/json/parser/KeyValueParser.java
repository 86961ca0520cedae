/*
 * Copies the two string fields of KeyValueJsHandler.KeyValueData between the object and a
 * JSONObject. Reading overwrites both fields from the JSON. Writing adds each field only when it
 * holds text. The JsonConverter methods cast the model and call the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.KeyValueJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class KeyValueParser implements JsonConverter {
    /**
     * Returns with no change on a null json. Otherwise a missing key gives the empty string, since
     * optString defaults to "".
     */
    public static void readKeyValue(KeyValueJsHandler.KeyValueData keyValue, JSONObject json) {
        if (json == null) {
            return;
        }
        keyValue.key = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (keyValue.key == JSONObject.NULL) {
            keyValue.key = "";
        }
        keyValue.value = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (keyValue.value == JSONObject.NULL) {
            keyValue.value = "";
        }
    }

    public static JSONObject writeKeyValue(KeyValueJsHandler.KeyValueData keyValue, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are both skipped. A key of "" is dropped on write and comes back
        // as "" on read, so the round trip stays stable.
        if (keyValue.key != null && !keyValue.key.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), keyValue.key);
        }
        if (keyValue.value != null && !keyValue.value.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), keyValue.value);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readKeyValue((KeyValueJsHandler.KeyValueData) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeKeyValue((KeyValueJsHandler.KeyValueData) jsonModel, json);
    }
}
