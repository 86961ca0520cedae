package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class WebCardVideoPositionHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.WebCardVideoPositionParser}. */
    public static class VideoPosition implements JsonModel {
        public double leftMarginRation;
        public double topMarginRation;
        public double widthRation;
        public double heightWidthRation;
        public int leftMargin;
        public int topMargin;
        public int width;
        public int height;
        public int borderRadius;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.WebCardVideoPositionParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.WebCardVideoPositionParser().toJson(this, new JSONObject());
        }

        /** Read and written by {@link com.kwad.sdk.core.json.parser.CornerModelParser}. */
        public static class KSAdJSCornerModel implements JsonModel {
            public double topLeft;
            public double topRight;
            public double bottomRight;
            public double bottomLeft;

            @Override
            public void parseJson(JSONObject json) {
                new com.kwad.sdk.core.json.parser.CornerModelParser().parseJson(this, json);
            }

            @Override
            public JSONObject toJson() {
                return new com.kwad.sdk.core.json.parser.CornerModelParser().toJson(this, new JSONObject());
            }
        }
    }
}
