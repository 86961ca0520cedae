/*
 * Copies the download description held by a DownloadParams to and from an org.json JSONObject.
 * fillFromJson reads every field from the object. toJson writes only the fields that differ from
 * the value a read falls back to, so an object it writes reads back to the same field values. Each
 * JSON key is built at call time by StringDecryptor.decrypt, and a field round-trips only while
 * the key read for it in fillFromJson equals the key written for it in toJson. The two instance
 * methods let callers reach the static pair through the JsonConverter interface.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class DownloadParamsParser implements JsonConverter {
    /**
     * A null object returns at once and leaves the target unchanged. Otherwise every field below
     * is assigned, so a key missing from the object resets its field to the optX fallback instead
     * of keeping an earlier value: "" for strings, 0 for numbers and false for booleans.
     */
    public static void fillFromJson(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            return;
        }
        downloadParams.mDownloadid = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadParams.mDownloadid == JSONObject.NULL) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadParams.mAppName == JSONObject.NULL) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadParams.mPkgname == JSONObject.NULL) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadParams.mVersion == JSONObject.NULL) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadParams.mVersionCode == JSONObject.NULL) {
            downloadParams.mVersionCode = "";
        }
        // optLong gives 0 when the key is missing or its value cannot be read as a number, and
        // toJson omits a zero size for that reason.
        downloadParams.mAppSize = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        downloadParams.mFileMd5 = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadParams.mFileMd5 == JSONObject.NULL) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadParams.mFileUrl == JSONObject.NULL) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadParams.mAppIcon == JSONObject.NULL) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadParams.mShortDesc == JSONObject.NULL) {
            downloadParams.mShortDesc = "";
        }
        // optInt truncates a fractional number, so a stored 3.9 becomes task id 3, and a missing
        // key gives 0.
        downloadParams.mTaskId = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        downloadParams.filePath = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadParams.filePath == JSONObject.NULL) {
            downloadParams.filePath = "";
        }
        // Both flags fall back to false when absent, which matches toJson writing them only when
        // true.
        downloadParams.requestInstallPermission = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        downloadParams.downloadEnablePause = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        downloadParams.downloadPlace = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * When no target object is given, a new one is created; otherwise fields are added to the
     * caller's object, which is also what is returned. Strings that are null or empty, numbers
     * equal to 0 and false flags are skipped, since fillFromJson restores exactly those values for
     * missing keys. For example, an mAppSize of 0 is not written, and reading the result sets
     * mAppSize to 0 again.
     */
    public static JSONObject toJson(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null test comes first so that equals is never called on a null field.
        if (downloadParams.mDownloadid != null && !downloadParams.mDownloadid.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.mDownloadid);
        }
        if (downloadParams.mAppName != null && !downloadParams.mAppName.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.mAppName);
        }
        if (downloadParams.mPkgname != null && !downloadParams.mPkgname.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.mPkgname);
        }
        if (downloadParams.mVersion != null && !downloadParams.mVersion.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.mVersion);
        }
        if (downloadParams.mVersionCode != null && !downloadParams.mVersionCode.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.mVersionCode);
        }
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.mAppSize);
        }
        if (downloadParams.mFileMd5 != null && !downloadParams.mFileMd5.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.mFileMd5);
        }
        if (downloadParams.mFileUrl != null && !downloadParams.mFileUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.mFileUrl);
        }
        if (downloadParams.mAppIcon != null && !downloadParams.mAppIcon.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.mAppIcon);
        }
        if (downloadParams.mShortDesc != null && !downloadParams.mShortDesc.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.mShortDesc);
        }
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.mTaskId);
        }
        if (downloadParams.filePath != null && !downloadParams.filePath.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.filePath);
        }
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.downloadEnablePause);
        }
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadParams.downloadPlace);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((DownloadParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((DownloadParams) model, json);
    }
}
