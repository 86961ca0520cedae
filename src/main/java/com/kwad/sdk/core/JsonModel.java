package com.kwad.sdk.core;

import org.json.JSONObject;

/**
 * A model that reads itself from and writes itself to JSON.
 */
public interface JsonModel {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
