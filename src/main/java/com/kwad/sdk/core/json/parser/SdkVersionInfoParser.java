/*
 * Converts SdkVersionInfo, an int versionCode and two strings sdkVersion and sdkSource, to and
 * from a JSONObject. fillFromJson overwrites all three from a non-null object, and buildJson adds
 * only the non-zero or non-empty ones. parseJson and toJson cast the JsonModel and delegate to
 * them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.version.model.SdkVersionInfo;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class SdkVersionInfoParser
        implements JsonConverter {

    public static void fillFromJson(SdkVersionInfo versionInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt converts numeric strings, so a versionCode given as "12" reads as 12, while a
        // missing or non-numeric value reads as 0.
        versionInfo.versionCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        versionInfo.sdkVersion = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (versionInfo.sdkVersion == JSONObject.NULL) {
            versionInfo.sdkVersion = "";
        }
        versionInfo.sdkSource = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (versionInfo.sdkSource == JSONObject.NULL) {
            versionInfo.sdkSource = "";
        }
    }

    /**
     * Fills the caller's object in place and returns it, creating one only when json is null. A
     * versionCode of 0 is treated as unset and left out, and optInt reads it back as 0.
     */
    public static JSONObject buildJson(SdkVersionInfo versionInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (versionInfo.versionCode != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), versionInfo.versionCode);
        }
        if (versionInfo.sdkVersion != null && !versionInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), versionInfo.sdkVersion);
        }
        if (versionInfo.sdkSource != null && !versionInfo.sdkSource.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), versionInfo.sdkSource);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((SdkVersionInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((SdkVersionInfo) jsonModel, json);
    }
}
