package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad list that a web card asks for.
 */
public class AdListHandler {

    /** The ad templates sent to the page, each written as its own JSON object. */
    public static class AdListData implements JsonModel {
        public List<AdTemplate> adTemplateList = new ArrayList<>();

        public AdListData(@NonNull List<AdTemplate> adTemplates) {
            this.adTemplateList = adTemplates;
        }

        @Override
        public void parseJson(JSONObject json) {
            adTemplateList = new ArrayList<>();
            JSONArray array = json == null ? null : json.optJSONArray("adTemplateList");
            for (int i = 0; array != null && i < array.length(); i++) {
                AdTemplate adTemplate = new AdTemplate();
                adTemplate.parseJson(array.optJSONObject(i));
                adTemplateList.add(adTemplate);
            }
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            for (AdTemplate adTemplate : adTemplateList) {
                array.put(adTemplate.toJson());
            }
            try {
                json.put("adTemplateList", array);
            } catch (JSONException ignored) {
            }
            return json;
        }
    }
}
