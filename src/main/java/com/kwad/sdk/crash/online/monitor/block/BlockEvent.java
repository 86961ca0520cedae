package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class BlockEvent implements JsonModel {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public java.util.ArrayList stackTraceSample;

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

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.BlockEventHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.BlockEventHolder().toJson(this, new JSONObject());
    }

    /** No converter in the tree reads its fields: it keeps its JSON object as it came. */
    public static class StackSample implements JsonModel {
        public JSONObject json;

        @Override
        public void parseJson(JSONObject json) {
            this.json = json;
        }

        @Override
        public JSONObject toJson() {
            return json == null ? new JSONObject() : json;
        }
    }
}
