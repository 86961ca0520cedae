/*
 * Converts AppStatusHandler.AppInfo, an app name and package name pair, to and from a JSONObject
 * keyed by StringDecryptor.decrypt strings. The JsonConverter overrides forward a generic
 * JsonModel to the typed static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class JsAppInfoParser implements JsonConverter {
    /**
     * Returns with no change for a null object. Otherwise both names are replaced, and an absent
     * key gives an empty string from optString.
     */
    public static void fromJson(AppStatusHandler.AppInfo appInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        appInfo.appName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (appInfo.appName == JSONObject.NULL) {
            appInfo.appName = "";
        }
        appInfo.packageName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (appInfo.packageName == JSONObject.NULL) {
            appInfo.packageName = "";
        }
    }

    /**
     * Names that are null or empty are omitted. A null packageName therefore serialises to no key
     * and comes back from fromJson as an empty string, not null.
     */
    public static JSONObject toJson(AppStatusHandler.AppInfo appInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), appInfo.appName);
        }
        if (appInfo.packageName != null && !appInfo.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), appInfo.packageName);
        }
        return jsonObject;
    }

    /**
     * A ClassCastException results if the model is not an AppInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AppStatusHandler.AppInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AppStatusHandler.AppInfo) jsonModel, jsonObject);
    }
}
