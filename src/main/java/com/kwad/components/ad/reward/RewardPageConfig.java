package com.kwad.components.ad.reward;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class RewardPageConfig {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.RewardTemplateJson}. */
    public static class TemplateInfo implements JsonModel {
        public int style;
        public String title;
        public String text1;
        public String text2;
        public String text3;
        public String text4;
        public String text5;
        public String text6;
        public String text7;
        public String text8;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.RewardTemplateJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.RewardTemplateJson().toJson(this, new JSONObject());
        }
    }
}
