/*
 * Maps a PackageInfoModel onto a JSONObject and back: six string fields, two ints and one boolean,
 * each under its own key from StringDecryptor.decrypt. fromJson assigns each of these nine fields,
 * falling back to a default when a key is absent, and toJson writes only the fields that differ
 * from that default. Because the skipped defaults match the ones read back, a model passed through
 * toJson and then fromJson keeps its ints and boolean. Its null strings return as empty strings.
 * SceneListJsonHolder builds lists of these models when it parses its array.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.packages.model.PackageInfoModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PackageInfoJsonHolder implements JsonConverter {
    public static void fromJson(PackageInfoModel packageInfoModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives an empty string when the key is missing, so a missing key does not leave
        // packageName null. The five strings below follow the same pattern.
        packageInfoModel.packageName = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (packageInfoModel.packageName == JSONObject.NULL) {
            packageInfoModel.packageName = "";
        }
        packageInfoModel.appName = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (packageInfoModel.appName == JSONObject.NULL) {
            packageInfoModel.appName = "";
        }
        packageInfoModel.appIcon = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (packageInfoModel.appIcon == JSONObject.NULL) {
            packageInfoModel.appIcon = "";
        }
        packageInfoModel.packageUrl = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (packageInfoModel.packageUrl == JSONObject.NULL) {
            packageInfoModel.packageUrl = "";
        }
        packageInfoModel.version = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (packageInfoModel.version == JSONObject.NULL) {
            packageInfoModel.version = "";
        }
        packageInfoModel.md5 = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (packageInfoModel.md5 == JSONObject.NULL) {
            packageInfoModel.md5 = "";
        }
        // Both ints default to 0 when the key is missing or the value isn't numeric.
        packageInfoModel.loadType = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        packageInfoModel.packageType = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // installed defaults to false when the key is absent.
        packageInfoModel.installed = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes into the caller's JSONObject when one is given, otherwise into a new one, and returns
     * it. Fields at their default are not written, so anything the caller's object already holds
     * under such a key stays as it was.
     */
    public static JSONObject toJson(PackageInfoModel packageInfoModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null string and an empty string are both omitted, and either reads back through
        // fromJson as an empty string.
        if (packageInfoModel.packageName != null && !packageInfoModel.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageInfoModel.packageName);
        }
        if (packageInfoModel.appName != null && !packageInfoModel.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageInfoModel.appName);
        }
        if (packageInfoModel.appIcon != null && !packageInfoModel.appIcon.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageInfoModel.appIcon);
        }
        if (packageInfoModel.packageUrl != null && !packageInfoModel.packageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageInfoModel.packageUrl);
        }
        if (packageInfoModel.version != null && !packageInfoModel.version.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageInfoModel.version);
        }
        if (packageInfoModel.md5 != null && !packageInfoModel.md5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageInfoModel.md5);
        }
        // A loadType of 0 is omitted. For example, loadType 2 with packageType 0 produces only the
        // loadType key of the two.
        if (packageInfoModel.loadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageInfoModel.loadType);
        }
        if (packageInfoModel.packageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageInfoModel.packageType);
        }
        // Only true is written, mirroring the false default of optBoolean on the read side.
        if (packageInfoModel.installed) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageInfoModel.installed);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast means that a JsonModel which isn't a PackageInfoModel throws ClassCastException
        // here.
        fromJson((PackageInfoModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((PackageInfoModel) jsonModel, jSONObject);
    }
}
