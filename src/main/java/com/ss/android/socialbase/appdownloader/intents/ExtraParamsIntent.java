/*
 * Builds an intent carrying four extras whose keys, and in two cases values, come from encoded
 * DownloadSetting entries, all decoded via ParamCodec with one shared key. extraValue goes under
 * one decoded key, and one decoded pair supplies a string extra. Another pair supplies an int
 * extra. defaultValue fills the last extra, optionally passed through a format string from a
 * nested JSON object and trimmed to 255 characters. Missing or malformed pairs make createIntent
 * return null.
 */
package com.ss.android.socialbase.appdownloader.intents;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.apk.ParamCodec;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class ExtraParamsIntent extends IntentBuilder {
    /**
     * Put unchanged under the decoded extra key.
     */
    public String extraValue;
    /**
     * The text substituted into the optional format string, and the fallback when formatting is
     * skipped or fails.
     */
    public String defaultValue;

    public ExtraParamsIntent(Context context, DownloadSetting setting, String value, String extraValue, String defaultValue) {
        super(context, setting, value);
        this.extraValue = extraValue;
        this.defaultValue = defaultValue;
    }

    @Override 
    public Intent createIntent() {
        String keyCode = setting.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        String action = ParamCodec.decode(setting.optString(StringDecryptor.decrypt(new byte[0], new byte[0])), keyCode);
        String intentExtraKey = ParamCodec.decode(setting.optString(StringDecryptor.decrypt(new byte[0], new byte[0])), keyCode);
        String jsonSourceKey = ParamCodec.decode(setting.optString(StringDecryptor.decrypt(new byte[0], new byte[0])), keyCode);
        if (TextUtils.isEmpty(jsonSourceKey)) {
            return null;
        }
        // Pairs that do not split into exactly two parts are rejected, so the [0] and [1] indexes
        // below always exist.
        if (jsonSourceKey.split(StringDecryptor.decrypt(new byte[0], new byte[0])).length != 2) {
            return null;
        }
        String[] sourceValues = jsonSourceKey.split(StringDecryptor.decrypt(new byte[0], new byte[0]));
        String jsonExtraKey = ParamCodec.decode(setting.optString(StringDecryptor.decrypt(new byte[0], new byte[0])), keyCode);
        String jsonExtraValue = ParamCodec.decode(setting.optString(StringDecryptor.decrypt(new byte[0], new byte[0])), keyCode);
        if (TextUtils.isEmpty(jsonExtraValue)) {
            return null;
        }
        if (jsonExtraValue.split(StringDecryptor.decrypt(new byte[0], new byte[0])).length != 2) {
            return null;
        }
        String[] sourceExtras = jsonExtraValue.split(StringDecryptor.decrypt(new byte[0], new byte[0]));
        JSONObject jsonExtra = setting.optJSONObject(StringDecryptor.decrypt(new byte[0], new byte[0]));
        // Stays null when the setting has no nested JSON object, and then a null string extra is
        // put.
        String jsonValueType = null;
        if (jsonExtra != null) {
            String format = jsonExtra.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
            // Formatting runs only when the format string contains the checked marker. Otherwise,
            // or when String.format throws, defaultValue is used unchanged.
            if (TextUtils.isEmpty(format) || !format.contains(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                jsonValueType = this.defaultValue;
            } else {
                try {
                    jsonValueType = String.format(format, this.defaultValue);
                } catch (Throwable th) {
                    jsonValueType = this.defaultValue;
                }
            }
            // Keep only the last 255 characters.
            if (jsonValueType.length() > 255) {
                // For example, a 300-character string keeps characters 45 through 299.
                jsonValueType = jsonValueType.substring(jsonValueType.length() - 255);
            }
        }
        Intent intent = new Intent(action);
        intent.putExtra(sourceExtras[0], sourceExtras[1]);
        intent.putExtra(intentExtraKey, this.extraValue);
        intent.putExtra(jsonExtraKey, jsonValueType);
        // The pair's second part must be a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException, which is not caught here.
        intent.putExtra(sourceValues[0], Integer.parseInt(sourceValues[1]));
        // The same NEW_TASK | CLEAR_TASK combination as the deep-link builder.
        intent.addFlags(268468224);
        return intent;
    }
}
