/*
 * Reads and writes the one string field value of DownloadStatusHandler.WebViewStringParams as a
 * JSON entry. parseJson and toJson cast the generic model and delegate to the static pair, which
 * callers holding the concrete type can use directly. Null and empty handling follows the same
 * rules as DataWrapperParser and LabelParser.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class HandlerStringParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((DownloadStatusHandler.WebViewStringParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((DownloadStatusHandler.WebViewStringParams) jsonModel, jSONObject);
    }

    public static void fromJson(DownloadStatusHandler.WebViewStringParams webViewStringParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // An absent key gives an empty string from optString, overwriting any previous value.
        webViewStringParams.value = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewStringParams.value == JSONObject.NULL) {
            webViewStringParams.value = "";
        }
    }

    public static JSONObject toJson(DownloadStatusHandler.WebViewStringParams webViewStringParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and "" are both skipped, so writing an object that was read from JSON without this
        // key adds nothing.
        if (webViewStringParams.value != null && !webViewStringParams.value.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewStringParams.value);
        }
        return jSONObject;
    }
}
