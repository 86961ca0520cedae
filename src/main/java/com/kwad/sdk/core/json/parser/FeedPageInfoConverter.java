/*
 * Serializes FeedPageInfo to and from a JSONObject keyed by strings from StringDecryptor.decrypt.
 * fromJson reads all sixteen fields: eight ints with optInt, four durations with optLong and four
 * strings with optString. Each defaults to 0 or the empty string when its key is missing. toJson
 * writes only non-zero numbers and non-empty strings, so a record whose numbers are all 0 and
 * whose strings are all null or empty adds no keys. The JsonConverter overrides cast the generic
 * model and delegate to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class FeedPageInfoConverter implements JsonConverter {
    public static void fromJson(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        // With a null source the method returns before touching any field, so values set earlier
        // survive.
        if (jSONObject == null) {
            return;
        }
        feedPageInfo.status = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        feedPageInfo.loadStatus = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        feedPageInfo.adNum = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        feedPageInfo.type = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Durations are longs read with optLong, so values beyond the int range are kept. A
        // missing key yields 0.
        feedPageInfo.loadDataDuration = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        feedPageInfo.resourceLoadDuration = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        feedPageInfo.materialType = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A missing materialUrl key gives the empty string, not null.
        feedPageInfo.materialUrl = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (feedPageInfo.materialUrl == JSONObject.NULL) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        feedPageInfo.renderType = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        feedPageInfo.expectedRenderType = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        feedPageInfo.convertDuration = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        feedPageInfo.errorCode = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        feedPageInfo.errorMsg = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (feedPageInfo.errorMsg == JSONObject.NULL) {
            feedPageInfo.errorMsg = "";
        }
        feedPageInfo.extMsg = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (feedPageInfo.extMsg == JSONObject.NULL) {
            feedPageInfo.extMsg = "";
        }
        feedPageInfo.abParams = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (feedPageInfo.abParams == JSONObject.NULL) {
            feedPageInfo.abParams = "";
        }
    }

    /**
     * Writes into the given object when it is non-null and returns that same instance; otherwise a
     * new JSONObject is created and returned.
     */
    public static JSONObject toJson(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric field is written only when non-zero. A status of 0 is omitted and, because
        // optInt returns 0 for a missing key, reads back as 0, so zeros round-trip.
        if (feedPageInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.type);
        }
        // The long durations are compared with the int literal 0, which widens to 0L, so a
        // duration of 0 is dropped just like the int fields.
        if (feedPageInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.materialType);
        }
        // Strings are written only when they are neither null nor empty. A null materialUrl is
        // therefore read back as the empty string.
        if (feedPageInfo.materialUrl != null && !feedPageInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.convertDuration);
        }
        // errorCode follows the same zero rule, so an errorCode of 0 adds no key, while any other
        // code, including a negative one, is written.
        if (feedPageInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.errorCode);
        }
        if (feedPageInfo.errorMsg != null && !feedPageInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.errorMsg);
        }
        if (feedPageInfo.extMsg != null && !feedPageInfo.extMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.extMsg);
        }
        // The last field uses an early return instead of a guarded block. The effect is the same
        // as for the fields above: a null or empty abParams adds no key, and the object built so
        // far is returned.
        if (feedPageInfo.abParams == null || feedPageInfo.abParams.equals("")) {
            return jSONObject;
        }
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedPageInfo.abParams);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((FeedPageInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FeedPageInfo) jsonModel, jSONObject);
    }
}
