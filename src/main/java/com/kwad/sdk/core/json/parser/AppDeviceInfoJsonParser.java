/*
 * Copies the fields of a DeviceInfo to and from a JSONObject: about a dozen strings and nine ints,
 * with every key taken from StringDecryptor.decrypt. fromJson reads each field with optString or
 * optInt, so a missing key gives an empty string or 0. toJson writes a field only when it is
 * non-empty or non-zero. The two methods are built to round-trip: a value that toJson leaves out
 * reads back through fromJson as the same empty string or 0. The interface overrides cast a
 * JsonModel to DeviceInfo and pass it to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DeviceInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AppDeviceInfoJsonParser implements JsonConverter {
    public static void fromJson(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject json) {
        // A null object leaves every field of deviceInfo as it was. A non-null object replaces
        // every field, even those whose keys are missing.
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key and turns a non-string value, such as a number,
        // into its text form.
        deviceInfo.sdkVersion = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.sdkVersion == JSONObject.NULL) {
            deviceInfo.sdkVersion = "";
        }
        // optInt gives 0 when the key is missing or its value cannot be converted to an int. A
        // numeric string such as "12" is converted to 12.
        deviceInfo.sdkVersionCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        deviceInfo.apiVersion = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.apiVersion == JSONObject.NULL) {
            deviceInfo.apiVersion = "";
        }
        deviceInfo.apiVersionCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The integer fields from here on (sdkType, osType, osApi and the four size values) all
        // follow the same 0-for-missing rule, and toJson relies on that when it skips zeros.
        deviceInfo.sdkType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        deviceInfo.appVersion = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.appVersion == JSONObject.NULL) {
            deviceInfo.appVersion = "";
        }
        deviceInfo.appName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.appName == JSONObject.NULL) {
            deviceInfo.appName = "";
        }
        // The identifier strings (appId, globalId, deviceId) are read exactly like the version
        // strings. Nothing checks their format, so whatever text the JSON holds is copied as it
        // is.
        deviceInfo.appId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.appId == JSONObject.NULL) {
            deviceInfo.appId = "";
        }
        deviceInfo.globalId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.globalId == JSONObject.NULL) {
            deviceInfo.globalId = "";
        }
        deviceInfo.deviceId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.deviceId == JSONObject.NULL) {
            deviceInfo.deviceId = "";
        }
        deviceInfo.model = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.model == JSONObject.NULL) {
            deviceInfo.model = "";
        }
        deviceInfo.deviceBrand = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.deviceBrand == JSONObject.NULL) {
            deviceInfo.deviceBrand = "";
        }
        deviceInfo.osType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        deviceInfo.systemVersion = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.systemVersion == JSONObject.NULL) {
            deviceInfo.systemVersion = "";
        }
        deviceInfo.osApi = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        deviceInfo.language = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.language == JSONObject.NULL) {
            deviceInfo.language = "";
        }
        deviceInfo.locale = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deviceInfo.locale == JSONObject.NULL) {
            deviceInfo.locale = "";
        }
        // The screen and bar sizes are read as plain ints. A JSON value such as 1080.7 is cut down
        // to 1080 by optInt.
        deviceInfo.screenWidth = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        deviceInfo.screenHeight = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        deviceInfo.statusBarHeight = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        deviceInfo.titleBarHeight = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the caller's object when one is given, so keys already in it are kept unless one of the
     * keys below replaces them. The same instance is returned.
     */
    public static JSONObject toJson(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        String sdkVersion = deviceInfo.sdkVersion;
        // Both null and "" are skipped. For example, a null appName writes no key, and fromJson
        // then reads it back as "", so null does not survive a round trip.
        if (!(sdkVersion == null || sdkVersion.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.sdkVersion);
        }
        int sdkVersionCode = deviceInfo.sdkVersionCode;
        // A zero int writes no key. For example, sdkVersionCode 0 is left out, and optInt in
        // fromJson gives 0 again.
        if (sdkVersionCode != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sdkVersionCode);
        }
        String apiVersion = deviceInfo.apiVersion;
        if (!(apiVersion == null || apiVersion.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.apiVersion);
        }
        int apiVersionCode = deviceInfo.apiVersionCode;
        if (apiVersionCode != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), apiVersionCode);
        }
        int sdkType = deviceInfo.sdkType;
        if (sdkType != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sdkType);
        }
        // The remaining string fields use the same null-or-empty check. A string made only of
        // spaces is not empty, so it is still written.
        String appVersion = deviceInfo.appVersion;
        if (!(appVersion == null || appVersion.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.appVersion);
        }
        String appName = deviceInfo.appName;
        if (!(appName == null || appName.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.appName);
        }
        String appId = deviceInfo.appId;
        if (!(appId == null || appId.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.appId);
        }
        String globalId = deviceInfo.globalId;
        if (!(globalId == null || globalId.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.globalId);
        }
        String deviceId = deviceInfo.deviceId;
        if (!(deviceId == null || deviceId.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.deviceId);
        }
        String model = deviceInfo.model;
        if (!(model == null || model.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.model);
        }
        String deviceBrand = deviceInfo.deviceBrand;
        if (!(deviceBrand == null || deviceBrand.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.deviceBrand);
        }
        // osType and osApi are skipped at zero just like the version codes, so a real value of 0
        // cannot be told apart from a missing one once it is in JSON.
        int osType = deviceInfo.osType;
        if (osType != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), osType);
        }
        String systemVersion = deviceInfo.systemVersion;
        if (!(systemVersion == null || systemVersion.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.systemVersion);
        }
        int osApi = deviceInfo.osApi;
        if (osApi != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), osApi);
        }
        String language = deviceInfo.language;
        if (!(language == null || language.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.language);
        }
        String locale = deviceInfo.locale;
        if (!(locale == null || locale.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.locale);
        }
        // The four size fields below are each written only when non-zero. Negative values are not
        // filtered and are written as they are.
        int screenWidth = deviceInfo.screenWidth;
        if (screenWidth != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), screenWidth);
        }
        int screenHeight = deviceInfo.screenHeight;
        if (screenHeight != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), screenHeight);
        }
        int statusBarHeight = deviceInfo.statusBarHeight;
        if (statusBarHeight != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), statusBarHeight);
        }
        int titleBarHeight = deviceInfo.titleBarHeight;
        if (titleBarHeight != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), titleBarHeight);
        }
        // Returns the filled object. If every field is empty or zero, this is a new empty
        // JSONObject, or the caller's object left unchanged.
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException when the JsonModel is not a DeviceInfo.
        fromJson((DeviceInfoHandler.DeviceInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Goes to the static toJson overload chosen by the DeviceInfo parameter type, not back
        // into this method.
        return toJson((DeviceInfoHandler.DeviceInfo) jsonModel, json);
    }
}
