/*
 * Converts a StatusResult, holding an int status and an error message, to and from a JSONObject
 * under keys from StringDecryptor.decrypt. The JsonConverter overrides cast the JsonModel and
 * delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusHandler.StatusResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class StatusResultJsonHolder implements JsonConverter {
    public static void fromJson(StatusResult statusResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing status reads as 0.
        statusResult.status = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A missing message reads as an empty string rather than null.
        statusResult.errorMsg = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (statusResult.errorMsg == JSONObject.NULL) {
            statusResult.errorMsg = "";
        }
    }

    public static JSONObject toJson(StatusResult statusResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Status 0 is omitted, and fromJson turns its absence back into 0.
        if (statusResult.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), statusResult.status);
        }
        // A message that is null or empty is left out. For example, status 1 with an empty message
        // writes only the status key.
        if (statusResult.errorMsg != null && !statusResult.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), statusResult.errorMsg);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((StatusResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((StatusResult) jsonModel, jSONObject);
    }
}
