package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.card.entity.WebViewState2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Keeps the JSON object of a {@link com.kwad.components.core.webview.card.entity.WebViewState2} as it came. */
public final class WebViewStateJsonParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        ((WebViewState2) jsonModel).json = json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        JSONObject kept = ((WebViewState2) jsonModel).json;
        return kept == null ? json : kept;
    }
}
