package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsParamsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Keeps the JSON object of a {@link com.kwad.components.core.webview.jshandler.JsParamsHandler.JsParams} as it came. */
public final class JsParamsParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        ((JsParamsHandler.JsParams) jsonModel).json = json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        JSONObject kept = ((JsParamsHandler.JsParams) jsonModel).json;
        return kept == null ? json : kept;
    }
}
