package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.hm}. */
public class SceneImpl implements JsonModel, com.kwad.sdk.api.KsScene {
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;
    public int screenOrientation;
    public com.kwad.sdk.internal.api.AdLabelImpl mKsAdLabel;
    public com.kwad.sdk.internal.api.SplashExtraDataImpl splashExtraData;
    public com.kwad.sdk.internal.api.NativeAdExtraDataImpl nativeAdExtraData;
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    @Override
    public long getPosId() {
        return posId;
    }

    /** The slot as a scene: itself, or a scene of the same position. */
    public static SceneImpl covert(com.kwad.sdk.api.KsScene scene) {
        if (scene instanceof SceneImpl) {
            return (SceneImpl) scene;
        }
        SceneImpl sceneImpl = new SceneImpl();
        sceneImpl.posId = scene.getPosId();
        return sceneImpl;
    }

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.hm().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.hm().toJson(this, new JSONObject());
    }
}
