/*
 * Converts WebCardRegisterLiveShopListener.AdLiveItemShopInfo to and from JSON: an integer status
 * and three strings for title, url and price. Parsing reads each key with optInt or optString.
 * Serialization writes a key only when its field is non-zero or non-empty, so absent keys and
 * default fields map onto each other. The JsonConverter overrides cast the JsonModel to that type
 * and call the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class LiveShopInfoParser implements JsonConverter {
    public static void parseLiveShopInfo(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jSONObject) {
        // Null input leaves the model unchanged rather than clearing it.
        if (jSONObject == null) {
            return;
        }
        // An absent or unreadable status becomes 0, the same value toLiveShopJson leaves out.
        adLiveItemShopInfo.status = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optString returns an empty string for an absent key, so a missing title, url or price
        // does not leave the field null.
        adLiveItemShopInfo.title = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adLiveItemShopInfo.title == JSONObject.NULL) {
            adLiveItemShopInfo.title = "";
        }
        adLiveItemShopInfo.url = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adLiveItemShopInfo.url == JSONObject.NULL) {
            adLiveItemShopInfo.url = "";
        }
        adLiveItemShopInfo.price = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adLiveItemShopInfo.price == JSONObject.NULL) {
            adLiveItemShopInfo.price = "";
        }
    }

    public static JSONObject toLiveShopJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jSONObject) {
        // A given object is filled in place and returned. Keys it already holds are not removed,
        // even for fields this call skips.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: status 0, title "", url null and a set price write only the price key. Parsing
        // that object back gives status 0, title "" and url "", so the null url becomes an empty
        // string.
        if (adLiveItemShopInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLiveItemShopInfo.status);
        }
        if (!(adLiveItemShopInfo.title == null || adLiveItemShopInfo.title.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLiveItemShopInfo.title);
        }
        if (!(adLiveItemShopInfo.url == null || adLiveItemShopInfo.url.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLiveItemShopInfo.url);
        }
        if (!(adLiveItemShopInfo.price == null || adLiveItemShopInfo.price.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLiveItemShopInfo.price);
        }
        return jSONObject;
    }

    /**
     * Casts to AdLiveItemShopInfo, so any other JsonModel type throws ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseLiveShopInfo((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jSONObject);
    }

    /**
     * Returns the object produced by toLiveShopJson.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toLiveShopJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jSONObject);
    }
}
