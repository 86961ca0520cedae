package com.kwad.components.core.response.model;

import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad server's answer: its result (1: success), error texts and the ad templates.
 * No converter in the tree reads it: it is read under its fields' names.
 */
public class AdResultData extends ResponseModel {
    public int result;
    public String errorMsg;
    public String testErrorMsg;
    private final List<AdTemplate> adTemplateList = new ArrayList<>();

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        adTemplateList.clear();
        JSONArray templates = json == null ? null : json.optJSONArray("adTemplateList");
        for (int i = 0; templates != null && i < templates.length(); i++) {
            AdTemplate adTemplate = new AdTemplate();
            adTemplate.parseJson(templates.optJSONObject(i));
            adTemplateList.add(adTemplate);
        }
    }

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public boolean isAdResultDataEmpty() {
        return adTemplateList.isEmpty();
    }
}
