package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.info.ExtraInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Keeps the JSON object of a {@link com.kwad.sdk.info.ExtraInfo.ExtraInfoItem} as it came. */
public final class ExtraInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        ((ExtraInfo.ExtraInfoItem) jsonModel).json = json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        JSONObject kept = ((ExtraInfo.ExtraInfoItem) jsonModel).json;
        return kept == null ? json : kept;
    }
}
