package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.VideoPlayerStatusParser}. */
public class VideoPlayerStatus implements JsonModel {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.VideoPlayerStatusParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.VideoPlayerStatusParser().toJson(this, new JSONObject());
    }
}
