/*
 * Copies the three text fields of an AnrReason (mTag, mShortMsg, mLongMsg) between the object and
 * a JSONObject, in both directions. The static fillFromJson and toJsonObject do the work. The
 * JsonConverter methods parseJson and toJson only cast the generic model and hand it to them. Each
 * JSON key comes from a StringDecryptor.decrypt call rather than a literal, and the read and write
 * sides use the same call for each field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.model.message.AnrReason;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AnrReasonConverter implements JsonConverter {


    /**
     * A null json returns at once and leaves the model as it was. For a non-null object, optString
     * gives an empty string for a missing key, so a key absent from json overwrites the previous
     * field value with empty text.
     */
    public static void fillFromJson(AnrReason anrReason, JSONObject json) {
        if (json == null) {
            return;
        }
        anrReason.mTag = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (anrReason.mTag == JSONObject.NULL) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (anrReason.mShortMsg == JSONObject.NULL) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (anrReason.mLongMsg == JSONObject.NULL) {
            anrReason.mLongMsg = "";
        }
    }

    /**
     * Only non-null, non-empty strings are written. An empty field adds no key, and reading that
     * object back gives an empty string again. A null json gets a new object; otherwise the
     * caller's object is filled and that same instance is returned.
     */
    public static JSONObject toJsonObject(AnrReason anrReason, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (anrReason.mTag != null && !anrReason.mTag.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), anrReason.mTag);
        }
        if (anrReason.mShortMsg != null && !anrReason.mShortMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), anrReason.mShortMsg);
        }
        if (anrReason.mLongMsg != null && !anrReason.mLongMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), anrReason.mLongMsg);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of any other type throws ClassCastException at this cast.
        fillFromJson((AnrReason) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((AnrReason) model, json);
    }
}
