/*
 * Copies the download details of an AdInfo.DownloadSafeInfo to and from an org.json JSONObject,
 * including a nested AdInfo.ComplianceInfo. These details cover permissions, app and corporation
 * names, URLs, and popup, tip bar and pause switches. fillFromJson reads every field, and toJson
 * writes most fields only when they hold a non-default value, so reading the output back restores
 * them. Two flags, downloadPauseEnable and webPageTipbarSwitch, carry their own read fallbacks and
 * are therefore always written. Each key comes from StringDecryptor.decrypt at call time, and the
 * key written for a field must equal the one read for it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class DownloadSafeInfoParser implements JsonConverter {
    /**
     * A null json returns with the object untouched. Otherwise each field below is overwritten,
     * and a missing key gives "", 0 or false depending on the field's type.
     */
    public static void fillFromJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        downloadSafeInfo.permissionInfo = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadSafeInfo.permissionInfo == JSONObject.NULL) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadSafeInfo.appName == JSONObject.NULL) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadSafeInfo.corporationName == JSONObject.NULL) {
            downloadSafeInfo.corporationName = "";
        }
        // A missing or unreadable size gives 0, which toJson treats as not set.
        downloadSafeInfo.packageSize = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        downloadSafeInfo.appVersion = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadSafeInfo.appVersion == JSONObject.NULL) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadSafeInfo.appPrivacyUrl == JSONObject.NULL) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadSafeInfo.appPermissionInfoUrl == JSONObject.NULL) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.secWindowPopNoWifiSwitch = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        downloadSafeInfo.secWindowPopSwitch = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The fallback used when the key is missing is not fixed. new Boolean(String) yields true
        // only for a string equal to "true" ignoring case, and false for anything else, so this
        // flag may default to true.
        downloadSafeInfo.downloadPauseEnable = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Boolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).booleanValue());
        downloadSafeInfo.windowPopUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadSafeInfo.windowPopUrl == JSONObject.NULL) {
            downloadSafeInfo.windowPopUrl = "";
        }
        // Same fallback rule as downloadPauseEnable, with its own fallback string.
        downloadSafeInfo.webPageTipbarSwitch = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Boolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).booleanValue());
        downloadSafeInfo.webPageTipbarText = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadSafeInfo.webPageTipbarText == JSONObject.NULL) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadSafeInfo.autoDownloadUrl == JSONObject.NULL) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A fresh ComplianceInfo replaces any earlier one on every call and is filled from the
        // nested object. optJSONObject passes null when the key is missing or its value is not an
        // object.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    /**
     * As on the read side, a null json makes a new object; otherwise the caller's object is filled
     * and returned. Null or empty strings, a zero packageSize and false switches are left out,
     * because fillFromJson restores those values for missing keys.
     */
    public static JSONObject toJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (downloadSafeInfo.permissionInfo != null && !downloadSafeInfo.permissionInfo.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.permissionInfo);
        }
        if (downloadSafeInfo.appName != null && !downloadSafeInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.appName);
        }
        if (downloadSafeInfo.corporationName != null && !downloadSafeInfo.corporationName.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.corporationName);
        }
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.packageSize);
        }
        if (downloadSafeInfo.appVersion != null && !downloadSafeInfo.appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.appVersion);
        }
        if (downloadSafeInfo.appPrivacyUrl != null && !downloadSafeInfo.appPrivacyUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.appPrivacyUrl);
        }
        if (downloadSafeInfo.appPermissionInfoUrl != null && !downloadSafeInfo.appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.appPermissionInfoUrl);
        }
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.secWindowPopSwitch);
        }
        // Written whether true or false, because its read fallback can be true. If the fallback
        // string parses to true, a false value skipped here would come back as true on the next
        // fillFromJson.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.downloadPauseEnable);
        if (downloadSafeInfo.windowPopUrl != null && !downloadSafeInfo.windowPopUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.windowPopUrl);
        }
        // Always written for the same reason as downloadPauseEnable, since its read fallback can
        // also be true.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.webPageTipbarSwitch);
        if (downloadSafeInfo.webPageTipbarText != null && !downloadSafeInfo.webPageTipbarText.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.webPageTipbarText);
        }
        if (downloadSafeInfo.autoDownloadUrl != null && !downloadSafeInfo.autoDownloadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.autoDownloadUrl);
        }
        // Written through JsonUtils.putJsonModel under its own key, as the counterpart of the
        // nested parse at the end of fillFromJson.
        JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSafeInfo.complianceInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdInfo.DownloadSafeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.DownloadSafeInfo) model, json);
    }
}
