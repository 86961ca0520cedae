/*
 * Copies seven string fields of a MonitorInfo between the model and a JSONObject: appId, label,
 * category, source, detail, extra and message, each under a key from StringDecryptor.decrypt.
 * Reading assigns every field in turn, overwriting earlier values. Writing skips null or empty
 * fields and adds the rest to the given object or to a new one. The two JsonConverter overrides
 * cast the generic model to MonitorInfo and delegate to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.model.MonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class CrashMonitorInfoConverter implements JsonConverter {
    public static void fromJson(MonitorInfo monitorInfo, JSONObject jSONObject) {
        // With a null source no field is touched, so values already in monitorInfo are kept rather
        // than cleared.
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string for a missing key, so after this read appId holds ""
        // rather than null when the key is absent.
        monitorInfo.appId = jSONObject.optString(
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
        if (monitorInfo.appId == JSONObject.NULL) {
            monitorInfo.appId = "";
        }
        monitorInfo.label = jSONObject.optString(StringDecryptor.decrypt(
                new byte[]{}, new byte[]{}));
        if (monitorInfo.label == JSONObject.NULL) {
            monitorInfo.label = "";
        }
        monitorInfo.category = jSONObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (monitorInfo.category == JSONObject.NULL) {
            monitorInfo.category = "";
        }
        monitorInfo.source = jSONObject.optString(StringDecryptor.decrypt(
                new byte[]{}, new byte[]{}));
        if (monitorInfo.source == JSONObject.NULL) {
            monitorInfo.source = "";
        }
        monitorInfo.detail = jSONObject.optString(StringDecryptor.decrypt(
                new byte[]{}, new byte[]{}));
        if (monitorInfo.detail == JSONObject.NULL) {
            monitorInfo.detail = "";
        }
        monitorInfo.extra = jSONObject.optString(StringDecryptor.decrypt(
                new byte[]{}, new byte[]{}));
        if (monitorInfo.extra == JSONObject.NULL) {
            monitorInfo.extra = "";
        }
        monitorInfo.message = jSONObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (monitorInfo.message == JSONObject.NULL) {
            monitorInfo.message = "";
        }
    }

    /**
     * When jSONObject is non-null it is filled in place and the same instance is returned. Keys
     * already in it stay unless one of the fields below writes the same key.
     */
    public static JSONObject toJson(MonitorInfo monitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // null and "" are both treated as absent and omitted. After a write followed by a read, a
        // null field therefore comes back as "", because optString defaults a missing key to the
        // empty string.
        if (monitorInfo.appId != null
                && !monitorInfo.appId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}),
                    monitorInfo.appId);
        }
        if (monitorInfo.label != null
                && !monitorInfo.label.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), monitorInfo.label);
        }
        if (monitorInfo.category != null
                && !monitorInfo.category.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), monitorInfo.category);
        }
        if (monitorInfo.source != null
                && !monitorInfo.source.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), monitorInfo.source);
        }
        if (monitorInfo.detail != null
                && !monitorInfo.detail.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), monitorInfo.detail);
        }
        if (monitorInfo.extra != null
                && !monitorInfo.extra.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), monitorInfo.extra);
        }
        // Each field is checked and written on its own, so an empty message does not stop the
        // earlier non-empty fields from being added.
        if (monitorInfo.message != null
                && !monitorInfo.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), monitorInfo.message);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((MonitorInfo) jsonModel, jSONObject);
    }

    /**
     * Returns whatever the static toJson returns, which is jSONObject itself when a non-null one
     * was passed in.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((MonitorInfo) jsonModel, jSONObject);
    }
}
