/*
 * Moves the app details held by a JsAppInfo between the object and a JSONObject: name, package,
 * version text and code, size, description, url, icon and the qq field. fillFromJson reads every
 * field, and toJsonObject writes only fields that differ from their parse defaults. parseJson and
 * toJson cast the generic model to JsAppInfo and delegate to those two static methods. Every key
 * is produced by a StringDecryptor.decrypt call, and the same call is used when reading and
 * writing a given field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.components.core.webview.jshandler.JsAppHandler.JsAppInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsAppInfoConverter implements JsonConverter {


    /**
     * Returns early on null json, leaving all fields untouched. With a non-null object, every
     * field is reassigned, so any key missing from json resets its field to "" or 0 instead of
     * keeping the old value.
     */
    public static void fillFromJson(JsAppInfo jsAppInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        jsAppInfo.appName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsAppInfo.appName == JSONObject.NULL) {
            jsAppInfo.appName = "";
        }
        jsAppInfo.packageName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsAppInfo.packageName == JSONObject.NULL) {
            jsAppInfo.packageName = "";
        }
        jsAppInfo.version = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsAppInfo.version == JSONObject.NULL) {
            jsAppInfo.version = "";
        }
        // optInt returns 0 when the key is missing or not numeric, and it truncates fractional
        // numbers. A JSON value of 3.9 reads as 3, and an absent key reads the same as a real 0.
        jsAppInfo.versionCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optLong follows the same rules as optInt: 0 for a missing or non-numeric value.
        jsAppInfo.appSize = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsAppInfo.description = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsAppInfo.description == JSONObject.NULL) {
            jsAppInfo.description = "";
        }
        jsAppInfo.url = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsAppInfo.url == JSONObject.NULL) {
            jsAppInfo.url = "";
        }
        jsAppInfo.icon = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsAppInfo.icon == JSONObject.NULL) {
            jsAppInfo.icon = "";
        }
        jsAppInfo.qq = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsAppInfo.qq == JSONObject.NULL) {
            jsAppInfo.qq = "";
        }
    }

    /**
     * String fields are written only when non-null and non-empty, and numbers only when non-zero.
     * So a default-valued model yields an empty object, and each skipped field parses back to the
     * same default. A null json gets a fresh object; otherwise the passed object is filled and
     * returned.
     */
    public static JSONObject toJsonObject(JsAppInfo jsAppInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (jsAppInfo.appName != null && !jsAppInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsAppInfo.appName);
        }
        if (jsAppInfo.packageName != null && !jsAppInfo.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsAppInfo.packageName);
        }
        if (jsAppInfo.version != null && !jsAppInfo.version.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsAppInfo.version);
        }
        // Only exactly 0 is skipped, which matches optInt's default. A versionCode of 12 writes a
        // key and parses back as 12; 0 writes nothing and parses back as 0; negative codes are
        // still written.
        if (jsAppInfo.versionCode != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsAppInfo.versionCode);
        }
        // appSize is a long, and any non-zero value, negatives included, is written.
        if (jsAppInfo.appSize != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsAppInfo.appSize);
        }
        if (jsAppInfo.description != null && !jsAppInfo.description.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsAppInfo.description);
        }
        if (jsAppInfo.url != null && !jsAppInfo.url.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsAppInfo.url);
        }
        if (jsAppInfo.icon != null && !jsAppInfo.icon.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsAppInfo.icon);
        }
        if (jsAppInfo.qq != null && !jsAppInfo.qq.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsAppInfo.qq);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model that is not a JsAppInfo throws ClassCastException here.
        fillFromJson((JsAppInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((JsAppInfo) model, json);
    }
}
