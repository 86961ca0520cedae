/*
 * Maps a HybridLoadMsg to and from a JSONObject: scene id, H5 version, load type, state, interval,
 * fail state and reason, url and package url. fillFromJson reads each field with optString or
 * optInt, and toJson writes back only non-default values. The JsonConverter methods cast the
 * JsonModel and forward to these static methods, so the model passed in must be a HybridLoadMsg.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class HybridLoadMsgSerializer implements JsonConverter {
    /**
     * Returns at once on a null JSONObject. Otherwise every field is overwritten: absent strings
     * become "", and absent or non-numeric ints become 0 through optInt's default.
     */
    public static void fillFromJson(final HybridLoadMsg hybridLoadMsg, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        hybridLoadMsg.sceneId = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (hybridLoadMsg.sceneId == JSONObject.NULL) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (hybridLoadMsg.h5Version == JSONObject.NULL) {
            hybridLoadMsg.h5Version = "";
        }
        hybridLoadMsg.loadType = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
        hybridLoadMsg.state = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
        // interval is kept as a string, so a JSON number such as 150 is read by optString as "150"
        // instead of failing.
        hybridLoadMsg.interval = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (hybridLoadMsg.interval == JSONObject.NULL) {
            hybridLoadMsg.interval = "";
        }
        hybridLoadMsg.failState = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
        hybridLoadMsg.failReason = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (hybridLoadMsg.failReason == JSONObject.NULL) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (hybridLoadMsg.url == JSONObject.NULL) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (hybridLoadMsg.packageUrl == JSONObject.NULL) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    /**
     * Strings are skipped when null or empty, and ints are skipped when 0. For example, a message
     * with state 0 and failState 3 writes failState but no state field.
     */
    public static JSONObject toJson(final HybridLoadMsg hybridLoadMsg, JSONObject putValue) {
        if (putValue == null) {
            putValue = new JSONObject();
        }
        if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), hybridLoadMsg.sceneId);
        }
        if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), hybridLoadMsg.h5Version);
        }
        // Zero counts as unset for loadType, state and failState, and parsing the output restores
        // 0 through optInt anyway.
        if (hybridLoadMsg.loadType != 0) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), hybridLoadMsg.loadType);
        }
        if (hybridLoadMsg.state != 0) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), hybridLoadMsg.state);
        }
        if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), hybridLoadMsg.interval);
        }
        if (hybridLoadMsg.failState != 0) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), hybridLoadMsg.failState);
        }
        if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), hybridLoadMsg.failReason);
        }
        if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), hybridLoadMsg.url);
        }
        if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), hybridLoadMsg.packageUrl);
        }
        // When a target object was passed in, it is the one returned, so callers can merge these
        // fields into an existing JSON object.
        return putValue;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        fillFromJson((HybridLoadMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((HybridLoadMsg) jsonModel, jsonObject);
    }
}
