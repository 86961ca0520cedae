/*
 * Copies a splash monitoring record between a SplashMonitorInfo and a JSONObject, in both
 * directions. fromJson reads every field from the object, each under a key produced at run time by
 * StringDecryptor.decrypt. toJson writes the fields back under keys built the same way, skipping
 * scalars that hold 0, false, null or an empty string. The two instance methods satisfy
 * JsonConverter by casting the generic JsonModel and handing it to the static pair. Missing keys
 * read back as 0, false or an empty string, so a field skipped on write for holding its default
 * comes back with that same value after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state; each call works only on the model and the JSON object passed in, so one instance
 * can serve any number of records.
 */
public final class SplashMonitorInfoConverter implements JsonConverter {
    /**
     * Overwrites every field of the given model, scalars and lists alike, so a field absent from
     * the JSON is reset to its default rather than kept. Fields are set one by one in order. If a
     * list element fails its cast, the fields already assigned keep their new values and the later
     * ones keep their old values.
     */
    public static void fromJson(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        // A null object leaves the model untouched, unlike an empty object, which resets every
        // field to 0, false, an empty string or an empty list.
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing key or a value that cannot be read as a number, so a JSON
        // object without this entry reads the same as one holding 0.
        splashMonitorInfo.status = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.type = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.preloadId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashMonitorInfo.preloadId == JSONObject.NULL) {
            splashMonitorInfo.preloadId = "";
        }
        splashMonitorInfo.errorCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.errorMsg = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashMonitorInfo.errorMsg == JSONObject.NULL) {
            splashMonitorInfo.errorMsg = "";
        }
        splashMonitorInfo.checkStatus = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Time and size fields go through optLong so values beyond the int range survive; a
        // missing key yields 0.
        splashMonitorInfo.loadDataTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.beforeLoadDataTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.checkDataTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.loadAndCheckDataTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.costTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A fresh list replaces whatever the model held before, so the result never mixes old and
        // new ids; with no array under the key, it stays empty.
        splashMonitorInfo.ids = new ArrayList();
        // optJSONArray returns null when the key is missing or holds something other than an
        // array, so a plain string under this key leaves the list empty instead of failing.
        JSONArray idsArray = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (idsArray != null) {
            for (int i = 0; i < idsArray.length(); i++) {
                // Each element is cast to String, so a number or a JSON null inside the array
                // throws ClassCastException and ends the parse at this point.
                splashMonitorInfo.ids.add((String) idsArray.opt(i));
            }
        }
        splashMonitorInfo.count = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.cacheValidTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.size = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.url = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashMonitorInfo.url == JSONObject.NULL) {
            splashMonitorInfo.url = "";
        }
        splashMonitorInfo.creativeId = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.materialType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.totalCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Follows the same pattern as ids: a new list first, filled only when the key holds an
        // array.
        splashMonitorInfo.creativeIds = new ArrayList();
        JSONArray creativeIdsArray = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (creativeIdsArray != null) {
            for (int i = 0; i < creativeIdsArray.length(); i++) {
                splashMonitorInfo.creativeIds.add((String) creativeIdsArray.opt(i));
            }
        }
        splashMonitorInfo.preloadIds = new ArrayList();
        JSONArray preloadIdsArray = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (preloadIdsArray != null) {
            for (int i = 0; i < preloadIdsArray.length(); i++) {
                splashMonitorInfo.preloadIds.add((String) preloadIdsArray.opt(i));
            }
        }
        splashMonitorInfo.posId = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.viewSource = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Unlike the other three lists, this one holds Integers.
        splashMonitorInfo.elementTypes = new ArrayList();
        JSONArray elementTypesArray = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (elementTypesArray != null) {
            for (int i = 0; i < elementTypesArray.length(); i++) {
                // The cast needs each element to have been parsed as an Integer; a string, or a
                // decimal such as 2.5, throws ClassCastException.
                splashMonitorInfo.elementTypes.add((Integer) elementTypesArray.opt(i));
            }
        }
        splashMonitorInfo.interactiveStyle = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashMonitorInfo.interactiveStyle == JSONObject.NULL) {
            splashMonitorInfo.interactiveStyle = "";
        }
        splashMonitorInfo.interactivityDefaultStyle = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashMonitorInfo.interactivityDefaultStyle == JSONObject.NULL) {
            splashMonitorInfo.interactivityDefaultStyle = "";
        }
        splashMonitorInfo.showEndTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optBoolean returns false for a missing key, which matches toJson writing this flag only
        // when it is true.
        splashMonitorInfo.isRotateComposeTimeout = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.tkDefaultTimeout = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.soSource = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.soLoadTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.offlineSource = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.offlineLoadTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.tkFileLoadTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.tkInitTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.tkRenderTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.nativeLoadTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.isWebTimeout = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.webLoadTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.templateId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashMonitorInfo.templateId == JSONObject.NULL) {
            splashMonitorInfo.templateId = "";
        }
        splashMonitorInfo.templateVersionCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashMonitorInfo.tkTotalTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the model into json and returns that same object, creating a new one only when the
     * caller passes null. Default values are skipped rather than written, so a key already present
     * in a caller-supplied object stays as it was when the matching field is 0, false, null or
     * empty. For example, an existing count of 5 survives if the model's count is 0.
     */
    public static JSONObject toJson(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each numeric field is written only when nonzero: status 0 leaves no key, and fromJson
        // later reads the missing key back as 0.
        if (splashMonitorInfo.status != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.status);
        }
        if (splashMonitorInfo.type != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.type);
        }
        // The field is read into a local once and then tested for both null and the empty string;
        // either case writes nothing.
        String preloadId = splashMonitorInfo.preloadId;
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.preloadId);
        }
        if (splashMonitorInfo.errorCode != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.errorCode);
        }
        String errorMsg = splashMonitorInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.errorMsg);
        }
        if (splashMonitorInfo.checkStatus != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.checkStatus);
        }
        if (splashMonitorInfo.loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.loadDataTime);
        }
        if (splashMonitorInfo.beforeLoadDataTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.beforeLoadDataTime);
        }
        if (splashMonitorInfo.checkDataTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.checkDataTime);
        }
        if (splashMonitorInfo.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.loadAndCheckDataTime);
        }
        if (splashMonitorInfo.costTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.costTime);
        }
        // List fields are handed to JsonUtils.putValue with no size or null check, unlike the
        // scalar fields around them, so an empty list is passed on as it stands.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.ids);
        if (splashMonitorInfo.count != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.count);
        }
        if (splashMonitorInfo.cacheValidTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.cacheValidTime);
        }
        if (splashMonitorInfo.size != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.size);
        }
        String url = splashMonitorInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.url);
        }
        if (splashMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.creativeId);
        }
        if (splashMonitorInfo.materialType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.materialType);
        }
        if (splashMonitorInfo.totalCount != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.totalCount);
        }
        // Both id lists go out without a guard, like ids above.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.preloadIds);
        if (splashMonitorInfo.posId != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.posId);
        }
        if (splashMonitorInfo.viewSource != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.viewSource);
        }
        // elementTypes likewise has no guard, so it is passed on whatever it holds.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.elementTypes);
        String interactiveStyle = splashMonitorInfo.interactiveStyle;
        if (interactiveStyle != null && !interactiveStyle.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.interactiveStyle);
        }
        String interactivityDefaultStyle = splashMonitorInfo.interactivityDefaultStyle;
        if (interactivityDefaultStyle != null && !interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.interactivityDefaultStyle);
        }
        if (splashMonitorInfo.showEndTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.showEndTime);
        }
        // Booleans follow the same skip rule as numbers: only true is written, and a missing key
        // reads back as false.
        if (splashMonitorInfo.isRotateComposeTimeout) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.isRotateComposeTimeout);
        }
        if (splashMonitorInfo.tkDefaultTimeout != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.tkDefaultTimeout);
        }
        if (splashMonitorInfo.soSource != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.soSource);
        }
        if (splashMonitorInfo.soLoadTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.soLoadTime);
        }
        if (splashMonitorInfo.offlineSource != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.offlineSource);
        }
        if (splashMonitorInfo.offlineLoadTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.offlineLoadTime);
        }
        if (splashMonitorInfo.tkFileLoadTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.tkFileLoadTime);
        }
        if (splashMonitorInfo.tkInitTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.tkInitTime);
        }
        if (splashMonitorInfo.tkRenderTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.tkRenderTime);
        }
        if (splashMonitorInfo.nativeLoadTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.nativeLoadTime);
        }
        if (splashMonitorInfo.isWebTimeout) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.isWebTimeout);
        }
        if (splashMonitorInfo.webLoadTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.webLoadTime);
        }
        // templateId uses the same null-or-empty test as the other string fields, so an empty id
        // leaves no key in the output.
        String templateId = splashMonitorInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.templateId);
        }
        if (splashMonitorInfo.templateVersionCode != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.templateVersionCode);
        }
        if (splashMonitorInfo.tkTotalTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashMonitorInfo.tkTotalTime);
        }
        // When the caller passed a non-null object, the return value is that same object, already
        // filled in.
        return json;
    }

    /**
     * Bridges the JsonConverter interface to the static fromJson. A JsonModel that is not a
     * SplashMonitorInfo makes the cast throw ClassCastException before any field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((SplashMonitorInfo) jsonModel, json);
    }

    /**
     * The same bridge for writing; because the argument has been cast to SplashMonitorInfo,
     * overload resolution picks the static toJson rather than calling this method again.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((SplashMonitorInfo) jsonModel, json);
    }
}
