/*
 * Converts an HttpDnsInfo.IpInfo, an ip string plus an integer weight, between object and JSON
 * form. The JsonConverter methods cast and delegate to the static fromJson and toJson. A null or
 * empty ip and a zero weight are left out of the output, and the reader maps missing keys back to
 * "" and 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class IpInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((HttpDnsInfo.IpInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((HttpDnsInfo.IpInfo) jsonModel, jSONObject);
    }

    public static void fromJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        ipInfo.ip = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (ipInfo.ip == JSONObject.NULL) {
            ipInfo.ip = "";
        }
        // optInt also coerces numbers of other kinds. For example, a weight given as 3.7 is
        // truncated to 3.
        ipInfo.weight = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ipInfo.ip);
        }
        // A weight of 0 is not written, so it reads back as 0 through the missing-key path.
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ipInfo.weight);
        }
        return jSONObject;
    }
}
