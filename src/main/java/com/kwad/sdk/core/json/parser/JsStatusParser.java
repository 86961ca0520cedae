/*
 * Maps AppStatusHandler.AppStatus, an int status and an int progress, between its fields and JSON,
 * omitting zero values on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class JsStatusParser implements JsonConverter {
    /**
     * A null object is ignored. Otherwise optInt sets each field, using 0 when its key is missing
     * or not numeric.
     */
    public static void fromJson(AppStatusHandler.AppStatus appStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        appStatus.status = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        appStatus.progress = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
    }

    /**
     * Zero fields are skipped. A status of 0 with progress 40 produces an object holding only the
     * progress key, and reading it back restores status 0 through optInt's default.
     */
    public static JSONObject toJson(AppStatusHandler.AppStatus appStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (appStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), appStatus.status);
        }
        if (appStatus.progress != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), appStatus.progress);
        }
        return jsonObject;
    }

    /**
     * Casts to AppStatus, throwing ClassCastException for any other model type.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AppStatusHandler.AppStatus) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AppStatusHandler.AppStatus) jsonModel, jsonObject);
    }
}
