package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.BlockErrorHolder}. */
public class BlockErrorInfo implements JsonModel {
    public String errorType;
    public String errorMsg;
    public boolean fatal;
    public boolean handled;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.BlockErrorHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.BlockErrorHolder().toJson(this, new JSONObject());
    }
}
