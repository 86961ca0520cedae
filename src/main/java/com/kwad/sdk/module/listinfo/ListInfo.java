package com.kwad.sdk.module.listinfo;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.ListInfoConverter}. */
public class ListInfo implements JsonModel {
    public java.util.ArrayList valueList;
    public java.util.ArrayList itemList;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ListInfoConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ListInfoConverter().toJson(this, new JSONObject());
    }

    /** No converter in the tree reads its fields: it keeps its JSON object as it came. */
    public static class ListItemInfo implements JsonModel {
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
