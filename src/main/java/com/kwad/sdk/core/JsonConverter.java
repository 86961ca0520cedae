package com.kwad.sdk.core;

import org.json.JSONObject;

/**
 * Reads one kind of model from JSON and writes it back.
 */
public interface JsonConverter {
    void parseJson(JsonModel model, JSONObject json);

    JSONObject toJson(JsonModel model, JSONObject json);
}
