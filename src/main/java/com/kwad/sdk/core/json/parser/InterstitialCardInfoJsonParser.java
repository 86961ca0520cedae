/*
 * Serializes an InterstitialCardInfo as two nested JSON objects, one for its interaction info and
 * one for its cycle aggregate info. Each nested object is handed to that nested model's own
 * parseJson, and written back through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialCardInfoJsonParser implements JsonConverter {

    public static void parseJson(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null)
            return;
        // Both nested models are replaced with fresh instances on every parse, so earlier values
        // are discarded even when the key is absent, and in that case optJSONObject passes null to
        // the nested parser.
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  })));
        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  })));
    }

    public static JSONObject toJson(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null)
            jSONObject = new JSONObject();
        // Unlike the scalar parsers, this makes no zero or null check, and putJsonModel decides
        // what is written for a null nested model.
        JsonUtils.putJsonModel(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialCardInfo.interactionInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialCardInfo.cycleAggregateInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdMatrixInfo.InterstitialCardInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.InterstitialCardInfo)model, json);
    }
}
