package com.kwad.components.core.webview.jshandler.aq;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.fe}. */
public class a implements JsonModel {
    public int status;
    public long totalWatchingDuration;
    public int watchingUserCount;
    public String displayWatchingUserCount;
    public long liveDuration;
    public int likeUserCount;
    public String displayLikeUserCount;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.fe().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.fe().toJson(this, new JSONObject());
    }
}
