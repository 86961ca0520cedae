/*
 * Converts the two counters of a ReportEvent.ReportExtra to and from JSON. parseFields fills the
 * model from a JSONObject and buildJson writes it out, while the interface overrides cast the
 * generic model and delegate to them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ReportCounterJson
        implements JsonConverter {

    public static void parseFields(ReportEvent.ReportExtra counter, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key gives 0 from optInt.
        counter.mainCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        counter.subCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject buildJson(ReportEvent.ReportExtra counter, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A counter of 0 is not written, which matches the 0 that optInt returns when the key is
        // absent.
        if (counter.mainCount != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), counter.mainCount);
        }
        if (counter.subCount != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), counter.subCount);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Any other model type makes this cast fail.
        parseFields((ReportEvent.ReportExtra) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((ReportEvent.ReportExtra) model, json);
    }

}
