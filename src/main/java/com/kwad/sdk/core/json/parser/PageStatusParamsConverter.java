package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PageStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Keeps the JSON object of a {@link com.kwad.components.core.webview.jshandler.PageStatusHandler.PageStatusParams} as it came. */
public final class PageStatusParamsConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        ((PageStatusHandler.PageStatusParams) jsonModel).json = json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        JSONObject kept = ((PageStatusHandler.PageStatusParams) jsonModel).json;
        return kept == null ? json : kept;
    }
}
