/*
 * Maps an AdMatrixInfo.ActionBarInfoNew to and from a JSONObject with two fields, a long
 * maxTimeOut and an int cardType, each under a key returned by StringDecryptor.decrypt. The static
 * fromJson and toJson do the work. The JsonConverter overrides only cast the generic JsonModel and
 * delegate to them, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ActionBarInfoConverter2 implements JsonConverter {
    public static void fromJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jSONObject) {
        // A null source returns at once and leaves both fields of the model as they were.
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 when the key is missing or not numeric, so an absent field reads as 0.
        actionBarInfoNew.maxTimeOut = jSONObject.optLong(StringDecryptor.decrypt(
                new byte[]{}, new byte[]{}
        ));
        actionBarInfoNew.cardType = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
    }

    public static JSONObject toJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are left out on write. Because fromJson reads a missing key back as 0, a
        // maxTimeOut of 0 still round-trips as 0.
        if (actionBarInfoNew.maxTimeOut != 0L) {
            JsonUtils.putValue(jSONObject,
                    StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}),
                    actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), actionBarInfoNew.cardType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdMatrixInfo.ActionBarInfoNew) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.ActionBarInfoNew) jsonModel, jSONObject);
    }
}
