package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class BlockEvent {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.BlockEventJson}. */
    public static class Detail implements JsonModel {
        public long blockStartTime;
        public int repeatCount;
        public boolean foreground;
        public String threadName;
        public long duration;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.BlockEventJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.BlockEventJson().toJson(this, new JSONObject());
        }
    }
}
