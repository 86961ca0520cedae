/*
 * Reads and writes the four int settings of InstallActivateReminderConfig against a JSONObject:
 * the total and per-app notice counts, the appear time and the continue time. Unlike the parsers
 * that omit zeros, toJson always writes all four keys, and fromJson falls back to a per-field
 * default when a key is absent. Keys and defaults both come from StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class InstallActivateReminderConfigParser implements JsonConverter {
    public static void fromJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback is built by parsing a decrypted string with new Integer, which throws
        // NumberFormatException if that string is not a decimal int. Java evaluates the argument
        // before optInt runs, so the parse happens on every call, even when the key is present.
        installActivateReminderConfig.noticeTotalCount = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}
                )).intValue());
        installActivateReminderConfig.perAppNoticeCount = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}
                )).intValue());
        installActivateReminderConfig.noticeAppearTime = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}
                )).intValue());
        installActivateReminderConfig.noticeContinueTime = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}
                )).intValue());
    }

    /**
     * All four values are written with no zero check, so an explicit 0 survives a round trip
     * instead of being replaced by the fromJson default.
     */
    public static JSONObject toJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), installActivateReminderConfig.noticeContinueTime);
        return jsonObject;
    }

    /**
     * Throws ClassCastException for any model that is not this nested config type.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, jsonObject);
    }
}
