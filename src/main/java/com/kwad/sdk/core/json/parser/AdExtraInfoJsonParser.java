/*
 * Converts the click type and timestamp of an AdExtraInfo to and from a JSON object for the
 * JsonConverter interface. parseJson and toJson cast the generic model and hand off to the two
 * static helpers, which read or write the same two fields under keys produced at runtime by
 * StringDecryptor.decrypt. Reading turns a missing key into zero through optInt and optLong, and
 * writing leaves zero values out, so a zero field goes out as an absent key and comes back as
 * zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.extra.AdExtraInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdExtraInfoJsonParser implements JsonConverter {
    public static void parseExtraFields(final AdExtraInfo extraInfo, final JSONObject json) {
        // A null object returns at once and leaves both fields with whatever values they already
        // had.
        if (json == null) {
            return;
        }
        extraInfo.clickType =
                json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        extraInfo.timestamp =
                json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject buildExtraFields(final AdExtraInfo extraInfo, JSONObject json) {
        // A passed-in object is reused, so these keys are added beside its existing entries; only
        // a null gets a fresh object.
        if (json == null) {
            json = new JSONObject();
        }
        if (extraInfo.clickType != 0) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    extraInfo.clickType);
        }
        if (extraInfo.timestamp != 0L) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    extraInfo.timestamp);
        }
        return json;
    }
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        parseExtraFields((AdExtraInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildExtraFields((AdExtraInfo) jsonModel, jsonObject);
    }
}
