/*
 * Copies the single packageName string of PackageNameParams between the model and a JSONObject.
 * The JsonConverter overrides cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.app.PackageNameParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PackageNameSerializer implements JsonConverter {
    public static void fillFromJson(final PackageNameParams packageNameParams, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // With a non-null JSONObject the field is always overwritten, and an absent key yields ""
        // from optString.
        packageNameParams.packageName = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (packageNameParams.packageName == JSONObject.NULL) {
            packageNameParams.packageName = "";
        }
    }

    public static JSONObject toJson(final PackageNameParams packageNameParams, JSONObject putValue) {
        if (putValue == null) {
            putValue = new JSONObject();
        }
        // A null or empty name is not written, so parsing the result gives "" back in both cases.
        if (packageNameParams.packageName != null && !packageNameParams.packageName.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), packageNameParams.packageName);
        }
        return putValue;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        fillFromJson((PackageNameParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((PackageNameParams) jsonModel, jsonObject);
    }
}
