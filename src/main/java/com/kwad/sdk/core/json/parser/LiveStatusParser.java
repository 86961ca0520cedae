package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LiveStatusNotifier;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Keeps the JSON object of a {@link com.kwad.components.core.webview.jshandler.LiveStatusNotifier.LiveStatusInfo} as it came. */
public final class LiveStatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        ((LiveStatusNotifier.LiveStatusInfo) jsonModel).json = json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        JSONObject kept = ((LiveStatusNotifier.LiveStatusInfo) jsonModel).json;
        return kept == null ? json : kept;
    }
}
