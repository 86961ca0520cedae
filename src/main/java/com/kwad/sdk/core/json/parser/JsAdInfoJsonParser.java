/*
 * Converts the creative id and ad style of a JsAdInfo to and from JSON for the JsonConverter
 * interface. The interface methods cast the generic model and call the static helpers, whose keys
 * are produced at runtime by StringDecryptor.decrypt. Reading passes explicit fallbacks, each
 * built by parsing a runtime-produced string into a Long or Integer, and writing puts both fields
 * every time, zeros included.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeInfoHandler.JsAdInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class JsAdInfoJsonParser implements JsonConverter {
    public static void parseJsFields(final JsAdInfo jsExtInfo, final JSONObject json) {
        // A null object leaves both fields unchanged and skips building the fallbacks.
        if (json == null) {
            return;
        }
        // The boxed fallback is unboxed to a long and used only when the key is missing or its
        // value cannot be turned into a number.
        jsExtInfo.creativeId =
                json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        new Long(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        jsExtInfo.adStyle =
                json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    /**
     * Reuses the caller's object when one is given, so these two keys are added to it; null gets a
     * new object.
     */
    public static JSONObject buildJsFields(final JsAdInfo jsExtInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // There is no zero check, so a creative id of 0 is still written and a later parse reads
        // back 0 rather than the fallback.
        JsonUtils.putValue(json,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                jsExtInfo.creativeId);
        JsonUtils.putValue(json,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                jsExtInfo.adStyle);
        return json;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // The cast is unchecked, so any model other than JsAdInfo throws ClassCastException here.
        parseJsFields((JsAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJsFields((JsAdInfo) jsonModel, jsonObject);
    }
}
