package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInstallHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Keeps the JSON object of a {@link com.kwad.components.core.webview.jshandler.AppInstallHandler.AppInstallParams} as it came. */
public final class AppPackageJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        ((AppInstallHandler.AppInstallParams) jsonModel).json = json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        JSONObject kept = ((AppInstallHandler.AppInstallParams) jsonModel).json;
        return kept == null ? json : kept;
    }
}
