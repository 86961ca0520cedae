/*
 * Converts a SplashConfigItem.ConfigItem to and from a JSONObject by mapping its key and value
 * strings to JSON fields whose names come from StringDecryptor.decrypt. The static fillFromJson
 * and toJson do the work. The JsonConverter overrides only cast the generic JsonModel and
 * delegate, so passing any other model type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.SplashConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ConfigItemSerializer implements JsonConverter {
    /**
     * A null JSONObject leaves the item unchanged. Otherwise both fields are overwritten, and
     * optString yields an empty string for an absent field.
     */
    public static void fillFromJson(final SplashConfigItem.ConfigItem configItem, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        configItem.key = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (configItem.key == JSONObject.NULL) {
            configItem.key = "";
        }
        configItem.value = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (configItem.value == JSONObject.NULL) {
            configItem.value = "";
        }
    }

    /**
     * Null or empty strings are not written, so an item with key "" and value "x" produces only
     * the value field.
     */
    public static JSONObject toJson(final SplashConfigItem.ConfigItem configItem, JSONObject putValue) {
        if (putValue == null) {
            putValue = new JSONObject();
        }
        if (configItem.key != null && !configItem.key.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), configItem.key);
        }
        if (configItem.value != null && !configItem.value.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), configItem.value);
        }
        return putValue;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        fillFromJson((SplashConfigItem.ConfigItem) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((SplashConfigItem.ConfigItem) jsonModel, jsonObject);
    }
}
