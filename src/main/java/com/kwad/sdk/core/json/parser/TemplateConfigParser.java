/*
 * Converts the three strings of a TemplateConfig (H5 URL, version and checksum) to and from a
 * JSONObject. Reading replaces each string with the value under its key, or with the empty string
 * if the key is missing. Writing adds only non-empty values, so a config read and written again
 * has keys only for the fields that held text. parseJson and toJson cast the model and forward to
 * the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonConverter {
    /**
     * A null json returns at once and keeps any earlier values. Otherwise the three fields are set
     * one by one, so a missing key affects only its own field.
     */
    public static void readTemplateConfig(TemplateConfig templateConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        templateConfig.h5Url = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (templateConfig.h5Url == JSONObject.NULL) {
            templateConfig.h5Url = "";
        }
        templateConfig.h5Version = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (templateConfig.h5Version == JSONObject.NULL) {
            templateConfig.h5Version = "";
        }
        templateConfig.h5Checksum = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (templateConfig.h5Checksum == JSONObject.NULL) {
            templateConfig.h5Checksum = "";
        }
    }

    public static JSONObject writeTemplateConfig(TemplateConfig templateConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty are treated alike. For example, h5Url "" with h5Version "2" writes only
        // the version key, and reading that back gives h5Url "" again.
        if (templateConfig.h5Url != null && !templateConfig.h5Url.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), templateConfig.h5Url);
        }
        if (templateConfig.h5Version != null && !templateConfig.h5Version.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), templateConfig.h5Version);
        }
        if (templateConfig.h5Checksum != null && !templateConfig.h5Checksum.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), templateConfig.h5Checksum);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readTemplateConfig((TemplateConfig) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not a TemplateConfig.
        return writeTemplateConfig((TemplateConfig) jsonModel, json);
    }
}
