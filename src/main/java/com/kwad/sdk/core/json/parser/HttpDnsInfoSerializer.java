/*
 * Converts HttpDnsInfo to and from JSON through its three lists of HttpDnsInfo.IpInfo:
 * recommendList, backUpList and otherList. Parsing reads each list from its own JSON array and
 * lets each IpInfo parse its own element. Writing hands each whole list to JsonUtils.putValue. The
 * JsonConverter overrides cast the JsonModel to HttpDnsInfo and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoSerializer implements JsonConverter {
    /**
     * A null JSONObject returns before any list is touched, so the previous lists stay in place.
     */
    public static void fillFromJson(final HttpDnsInfo httpDnsInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each list is replaced with a fresh ArrayList before reading, so a missing array yields
        // an empty list rather than null or stale entries.
        httpDnsInfo.recommendList = new ArrayList<HttpDnsInfo.IpInfo>();
        final JSONArray optJSONArray = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); ++i) {
                final HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                // An element that is not an object comes back from optJSONObject as null and is
                // passed to IpInfo.parseJson as such.
                ipInfo.parseJson(optJSONArray.optJSONObject(i));
                httpDnsInfo.recommendList.add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList<HttpDnsInfo.IpInfo>();
        final JSONArray optJSONArray2 = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (optJSONArray2 != null) {
            for (int j = 0; j < optJSONArray2.length(); ++j) {
                final HttpDnsInfo.IpInfo ipInfo2 = new HttpDnsInfo.IpInfo();
                ipInfo2.parseJson(optJSONArray2.optJSONObject(j));
                httpDnsInfo.backUpList.add(ipInfo2);
            }
        }
        httpDnsInfo.otherList = new ArrayList<HttpDnsInfo.IpInfo>();
        final JSONArray optJSONArray3 = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (optJSONArray3 != null) {
            for (int k = 0; k < optJSONArray3.length(); ++k) {
                final HttpDnsInfo.IpInfo ipInfo3 = new HttpDnsInfo.IpInfo();
                ipInfo3.parseJson(optJSONArray3.optJSONObject(k));
                httpDnsInfo.otherList.add(ipInfo3);
            }
        }
    }

    public static JSONObject toJson(final HttpDnsInfo httpDnsInfo, JSONObject putValue) {
        if (putValue == null) {
            putValue = new JSONObject();
        }
        // Unlike the scalar fields in the other serializers, the lists are written with no
        // emptiness check, so empty or null lists reach JsonUtils.putValue as they are.
        JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), httpDnsInfo.recommendList);
        JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), httpDnsInfo.backUpList);
        JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), httpDnsInfo.otherList);
        return putValue;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        fillFromJson((HttpDnsInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((HttpDnsInfo) jsonModel, jsonObject);
    }
}
