package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.card.entity.WebViewStateInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Keeps the JSON object of a {@link com.kwad.components.core.webview.card.entity.WebViewStateInfo} as it came. */
public final class WebViewStateParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        ((WebViewStateInfo) jsonModel).json = json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        JSONObject kept = ((WebViewStateInfo) jsonModel).json;
        return kept == null ? json : kept;
    }
}
