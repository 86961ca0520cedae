package com.kwad.components.core.request.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.ImpInfoParser}. */
public class ImpInfo implements JsonModel {
    public long pageScene;
    public long subPageScene;
    public String sdkExtraData;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public long cpmBidFloor;
    public int adStyle;
    public String promoteId;
    public String comment;
    public String backUrl;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int screenOrientation;
    public String extraData;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;

    public ImpInfo() {
    }

    /** The slot that a scene asks an ad for. */
    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl scene) {
        this.posId = scene.posId;
        this.entryScene = scene.entryScene;
        this.adNum = scene.adNum;
        this.action = scene.action;
        this.width = scene.width;
        this.height = scene.height;
        this.adStyle = scene.adStyle;
        this.promoteId = scene.promoteId;
        this.comment = scene.comment;
        this.backUrl = scene.backUrl;
        this.userCommRateBuying = scene.userCommRateBuying;
        this.userCommRateSharing = scene.userCommRateSharing;
        this.screenOrientation = scene.screenOrientation;
        this.urlPackage = scene.urlPackage;
    }

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ImpInfoParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ImpInfoParser().toJson(this, new JSONObject());
    }
}
