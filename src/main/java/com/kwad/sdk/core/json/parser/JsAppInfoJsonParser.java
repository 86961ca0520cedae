/*
 * Converts between the JsAppInfo model of a web view handler and a flat JSONObject, mapping each
 * field to a key produced at run time by StringDecryptor.decrypt. fromJson fills an existing model
 * in place from the object, and toJson writes the model's fields back, leaving out any field that
 * holds its type's default. Because fromJson reads absent keys as 0, false or an empty string
 * through the opt getters, a model written by toJson and read again gets those same defaults for
 * the omitted fields. The two JsonConverter overrides cast the generic JsonModel and delegate to
 * these static methods, so callers may use either route.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsAppInfoJsonParser implements JsonConverter {
    /**
     * Fills appInfo in place. A null json returns at once and leaves every field as it was;
     * otherwise every field is assigned, even when its key is missing, so a missing key replaces
     * the model's earlier value with the opt default rather than keeping it. A null appInfo with a
     * non-null json fails on the first assignment.
     */
    public static void fromJson(com.kwad.components.core.webview.jshandler.AppInfoHandler.JsAppInfo appInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // type is read with optInt, so a missing key gives 0, the same value toJson treats as
        // "leave out".
        appInfo.type = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String appName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.appName = appName;
        if (appName == JSONObject.NULL) {
            appInfo.appName = "";
        }
        String packageName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.packageName = packageName;
        if (packageName == JSONObject.NULL) {
            appInfo.packageName = "";
        }
        String version = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.version = version;
        if (version == JSONObject.NULL) {
            appInfo.version = "";
        }
        // versionCode and size are read with optInt; like type, each becomes 0 when its key is
        // absent.
        appInfo.versionCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.size = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String md5 = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.md5 = md5;
        if (md5 == JSONObject.NULL) {
            appInfo.md5 = "";
        }
        String url = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.url = url;
        if (url == JSONObject.NULL) {
            appInfo.url = "";
        }
        String desc = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.desc = desc;
        if (desc == JSONObject.NULL) {
            appInfo.desc = "";
        }
        String icon = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.icon = icon;
        if (icon == JSONObject.NULL) {
            appInfo.icon = "";
        }
        String qq = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.qq = qq;
        if (qq == JSONObject.NULL) {
            appInfo.qq = "";
        }
        String appId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.appId = appId;
        if (appId == JSONObject.NULL) {
            appInfo.appId = "";
        }
        String developer = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.developer = developer;
        if (developer == JSONObject.NULL) {
            appInfo.developer = "";
        }
        // The three display flags are read with optBoolean, so a missing key sets each to false
        // and an earlier true on the model is not kept.
        appInfo.showInfo = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.showPermission = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appInfo.showPrivacy = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes appInfo into json and returns it. When json is null a new object is made; otherwise
     * the caller's object is filled and returned, so several models can be merged into one. Fields
     * at their default are skipped, not removed, so a key already present in a passed-in json
     * keeps its old value. For example, type 0 and appName "" add nothing, while type 3 adds one
     * int entry.
     */
    public static JSONObject toJson(com.kwad.components.core.webview.jshandler.AppInfoHandler.JsAppInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = appInfo.type;
        if (type != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
        }
        String appName = appInfo.appName;
        // Strings are written only when non-null and non-empty. The check compares with the empty
        // literal, so a string of spaces is still written. A null appName is left out and reads
        // back as an empty string through fromJson.
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo.appName);
        }
        String packageName = appInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo.packageName);
        }
        String version = appInfo.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo.version);
        }
        int versionCode = appInfo.versionCode;
        if (versionCode != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), versionCode);
        }
        int size = appInfo.size;
        if (size != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), size);
        }
        String md5 = appInfo.md5;
        if (md5 != null && !md5.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo.md5);
        }
        String url = appInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo.url);
        }
        String desc = appInfo.desc;
        if (desc != null && !desc.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo.desc);
        }
        String icon = appInfo.icon;
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo.icon);
        }
        String qq = appInfo.qq;
        if (qq != null && !qq.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo.qq);
        }
        String appId = appInfo.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo.appId);
        }
        String developer = appInfo.developer;
        if (developer != null && !developer.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo.developer);
        }
        // Booleans are written only when true; false is left out and reads back as false through
        // optBoolean.
        boolean showInfo = appInfo.showInfo;
        if (showInfo) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), showInfo);
        }
        boolean showPermission = appInfo.showPermission;
        if (showPermission) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), showPermission);
        }
        boolean showPrivacy = appInfo.showPrivacy;
        if (showPrivacy) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), showPrivacy);
        }
        return json;
    }

    /**
     * Casts the generic model and delegates to the static fromJson; any JsonModel that is not a
     * JsAppInfo throws ClassCastException here.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((com.kwad.components.core.webview.jshandler.AppInfoHandler.JsAppInfo) jsonModel, json);
    }

    /**
     * Same cast-and-delegate step for writing; the result is whatever the static toJson returns,
     * either the passed object or a new one.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.AppInfoHandler.JsAppInfo) jsonModel, json);
    }
}
