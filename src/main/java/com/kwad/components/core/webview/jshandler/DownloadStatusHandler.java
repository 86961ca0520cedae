package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class DownloadStatusHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.DownloadStatusParser}. */
    public static class DownloadStatus2 implements JsonModel {
        public double progress;
        public int status;
        public long totalBytes;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.DownloadStatusParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.DownloadStatusParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.HandlerStringParser}. */
    public static class WebViewStringParams implements JsonModel {
        public String value;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.HandlerStringParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.HandlerStringParser().toJson(this, new JSONObject());
        }
    }
}
