/*
 * Serializes the two int fields, first and second, of UrlConfigItem.IntPairConfig to and from
 * JSON. Absent keys are read with a default, and both fields are always written. Keys and defaults
 * come from StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.UrlConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class IntPairConfigParser implements JsonConverter {
    public static void fromJson(UrlConfigItem.IntPairConfig config, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // An absent key yields the decrypted default, which new Integer parses on every call. A
        // non-numeric default string raises NumberFormatException here.
        config.first = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}
                )).intValue());
        config.second = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}
                )).intValue());
    }

    /**
     * Both fields are written unconditionally, so 0 is stored explicitly rather than left to the
     * default.
     */
    public static JSONObject toJson(UrlConfigItem.IntPairConfig config, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), config.first);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), config.second);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((UrlConfigItem.IntPairConfig) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((UrlConfigItem.IntPairConfig) jsonModel, jsonObject);
    }
}
