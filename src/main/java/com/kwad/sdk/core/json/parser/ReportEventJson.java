/*
 * Maps a ReportEventInfo to and from JSON: two long identifiers, two ints and a source string.
 * parseFields reads each key from a JSONObject into the model. buildJson writes into a supplied or
 * new object only the values that differ from their defaults. The converter overrides cast a
 * generic JsonModel and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.report.ReportEventInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ReportEventJson implements JsonConverter {

    public static void parseFields(ReportEventInfo eventInfo, JSONObject json) {
        // With no source object the model keeps its current values.
        if (json == null) {
            return;
        }
        // optLong is used for the two identifiers so values beyond the int range survive, and a
        // missing key gives 0.
        eventInfo.llsid = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventInfo.creativeId = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventInfo.score = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventInfo.arg = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optString returns an empty string when the key is absent, so this read never leaves
        // source null.
        eventInfo.source = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (eventInfo.source == JSONObject.NULL) {
            eventInfo.source = "";
        }
    }

    public static JSONObject buildJson(ReportEventInfo eventInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (eventInfo.llsid != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventInfo.llsid);
        }
        if (eventInfo.creativeId != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventInfo.creativeId);
        }
        if (eventInfo.score != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventInfo.score);
        }
        if (eventInfo.arg != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventInfo.arg);
        }
        // A null or empty source is skipped, and reading the result back sets source to "" in both
        // cases, so null does not survive a round trip.
        if (eventInfo.source != null && !eventInfo.source.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventInfo.source);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ReportEventInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((ReportEventInfo) model, json);
    }
}
