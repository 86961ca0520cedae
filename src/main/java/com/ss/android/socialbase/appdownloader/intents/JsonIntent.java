/*
 * Builds an intent entirely from a JSON options object. The object supplies the action, an
 * optional category, flags, a data URI template, a key for the builder's value, and a pair of
 * objects naming extra values and their types. The value is substituted into the data template
 * with String.format. applyExtras then copies each listed extra through putTypedExtra, using the
 * matching type name. An empty action yields null.
 */
package com.ss.android.socialbase.appdownloader.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import java.util.Iterator;

import org.json.JSONObject;

public class JsonIntent extends IntentBuilder {
    /**
     * The options object must be non-null, since createIntent reads it directly.
     */
    public final JSONObject params;

    public JsonIntent(Context context, DownloadSetting setting, String value, JSONObject params) {
        super(context, setting, value);
        this.params = params;
    }

    @Override 
    public Intent createIntent() {
        String action = this.params.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        String category = this.params.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        // When the options carry no flags, this defaults to 1342210048, which is NEW_TASK |
        // NO_HISTORY | CLEAR_TASK.
        int flags = this.params.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]), 1342210048);
        String dataKey = this.params.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        String data = this.params.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        JSONObject extraList = this.params.optJSONObject(StringDecryptor.decrypt(new byte[0], new byte[0]));
        JSONObject extraTypeList = this.params.optJSONObject(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        Intent intent = new Intent(action);
        if (!TextUtils.isEmpty(category)) {
            intent.addCategory(category);
        }
        if (!TextUtils.isEmpty(data)) {
            try {
                // The data string is a format template; for example, one %s with value /x/a.apk
                // gives a URI containing /x/a.apk. A malformed template or a missing argument
                // leaves the intent without data.
                intent.setData(Uri.parse(String.format(data, this.value)));
            } catch (Throwable th) {
            }
        }
        // setFlags replaces any flags set earlier rather than adding to them.
        intent.setFlags(flags);
        if (!TextUtils.isEmpty(dataKey)) {
            intent.putExtra(dataKey, this.value);
        }
        applyExtras(intent, extraList, extraTypeList);
        return intent;
    }

    // Copies every extra whose type is listed under the same key in the type list.
    public static void applyExtras(@NonNull Intent intent, JSONObject extraList, JSONObject extraTypeList) {
        // Both objects must be present and hold the same number of entries; otherwise no extras
        // are added at all.
        if (extraList == null || extraTypeList == null || extraList.length() != extraTypeList.length() || intent == null) {
            return;
        }
        Iterator<String> fieldIterator = extraList.keys();
        if (fieldIterator == null) {
            return;
        }
        while (fieldIterator.hasNext()) {
            String key = fieldIterator.next();
            // optString never returns null, so a key missing from the type list gets an empty type
            // name, which putTypedExtra ignores.
            String type = extraTypeList.optString(key);
            if (type != null) {
                putTypedExtra(extraList, key, type, intent);
            }
        }
    }

    /**
     * Resolves the type name in two steps. The first switch matches on its hash and confirms with
     * equals, giving an index from 0 to 4; the second switch uses that index to pick optInt,
     * optBoolean, optLong, optDouble or optString. A name matching none of the five adds nothing.
     * A missing or unconvertible stored value gives 0, false, NaN or an empty string.
     */
    public static void putTypedExtra(JSONObject extras, String key, String type, Intent intent) {
        String className = type;
        // 65535 marks no match; it lies outside the 0 to 4 range that the second switch handles.
        char c = 65535;
        switch (className.hashCode()) {
            // Equal hashes alone do not prove a match, so each case also checks equals.
            case -1325958191:
                if (className.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                    c = 3;
                    break;
                }
                break;
            case -891985903:
                if (className.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                    c = 4;
                    break;
                }
                break;
            case 104431:
                if (className.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                    c = 0;
                    break;
                }
                break;
            case 3327612:
                if (className.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                    c = 2;
                    break;
                }
                break;
            case 64711720:
                if (className.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                intent.putExtra(key, extras.optInt(key));
                return;
            case 1:
                intent.putExtra(key, extras.optBoolean(key));
                return;
            case 2:
                intent.putExtra(key, extras.optLong(key));
                return;
            case 3:
                intent.putExtra(key, extras.optDouble(key));
                return;
            case 4:
                intent.putExtra(key, extras.optString(key));
                return;
            default:
                return;
        }
    }
}
