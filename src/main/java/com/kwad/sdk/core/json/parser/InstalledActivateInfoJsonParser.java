/*
 * Reads and writes an InstalledActivateInfo's card switch flag and show time through a JSONObject,
 * using keys from StringDecryptor.decrypt. toJson writes the flag only when true and the time only
 * when nonzero. parseJson reads absent keys as false and 0 through optBoolean and optLong, so
 * default values survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InstalledActivateInfoJsonParser implements JsonConverter {

    public static void parseJson(AdMatrixInfo.InstalledActivateInfo InstalledActivateInfo, JSONObject jSONObject) {
        if (jSONObject == null)
            return;
        InstalledActivateInfo.cardSwitch = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        InstalledActivateInfo.showTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
    }

    public static JSONObject toJson(AdMatrixInfo.InstalledActivateInfo InstalledActivateInfo, JSONObject jSONObject) {
        // An object the caller supplies is filled in place and returned, while null gets a fresh
        // one.
        if (jSONObject == null)
            jSONObject = new JSONObject();
        if (InstalledActivateInfo.cardSwitch)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), InstalledActivateInfo.cardSwitch);
        if (InstalledActivateInfo.showTime != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), InstalledActivateInfo.showTime);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Passing a model of another type makes this cast throw ClassCastException.
        parseJson((AdMatrixInfo.InstalledActivateInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.InstalledActivateInfo)model, json);
    }
}
