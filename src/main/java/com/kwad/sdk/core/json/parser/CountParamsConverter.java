/*
 * Maps the three int counters of CountParams to and from a JSONObject through static fromJson and
 * toJson. The JsonConverter overrides reach those methods after casting the generic JsonModel, and
 * a model of another type makes that cast throw ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.display.CountParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class CountParamsConverter implements JsonConverter {
    public static void fromJson(CountParams model, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing key or for a value it cannot read as a number, so absent
        // counters parse as 0.
        model.countOne = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.countTwo = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.countThree = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(CountParams model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counters are skipped, and a missing key parses back as 0. So countOne 0, countTwo 5
        // and countThree 0 write a single key and read back identical.
        if (model.countOne != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.countOne);
        }
        if (model.countTwo != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.countTwo);
        }
        if (model.countThree != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.countThree);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((CountParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((CountParams) jsonModel, jSONObject);
    }
}
