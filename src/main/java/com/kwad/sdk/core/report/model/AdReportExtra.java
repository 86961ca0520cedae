package com.kwad.sdk.core.report.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.ReportTemplateInfoHolder}. */
public class AdReportExtra implements JsonModel {
    public String templateId;
    public String extraInfo;
    public int pageType;
    public int actionType;
    public int interactionType;
    public int duration;
    public int position;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ReportTemplateInfoHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ReportTemplateInfoHolder().toJson(this, new JSONObject());
    }
}
