package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class hm
        implements JsonConverter {
    public static void a(SceneImpl eScene, JSONObject sceneJsonObject) {
        if (sceneJsonObject == null) {
            return;
        }
        eScene.urlPackage = new URLPackage();
        eScene.urlPackage.parseJson(sceneJsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        eScene.posId = sceneJsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eScene.entryScene = sceneJsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eScene.adNum = sceneJsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eScene.action = sceneJsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eScene.width = sceneJsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eScene.height = sceneJsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eScene.adStyle = sceneJsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eScene.screenOrientation = sceneJsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eScene.mKsAdLabel = new AdLabelImpl();
        eScene.mKsAdLabel.parseJson(sceneJsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        eScene.splashExtraData = new SplashExtraDataImpl();
        eScene.splashExtraData.parseJson(sceneJsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        eScene.nativeAdExtraData = new NativeAdExtraDataImpl();
        eScene.nativeAdExtraData.parseJson(sceneJsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        eScene.promoteId = sceneJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (eScene.promoteId == JSONObject.NULL) {
            eScene.promoteId = "";
        }
        eScene.comment = sceneJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (eScene.comment == JSONObject.NULL) {
            eScene.comment = "";
        }
        eScene.userCommRateBuying = sceneJsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eScene.userCommRateSharing = sceneJsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eScene.backUrl = sceneJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (eScene.backUrl == JSONObject.NULL) {
            eScene.backUrl = "";
        }
        eScene.bidResponse = sceneJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (eScene.bidResponse == JSONObject.NULL) {
            eScene.bidResponse = "";
        }
        eScene.bidResponseV2 = sceneJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (eScene.bidResponseV2 == JSONObject.NULL) {
            eScene.bidResponseV2 = "";
        }
    }

    public static JSONObject b(SceneImpl eScene, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.urlPackage);
        if (eScene.posId != 0L) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.posId);
        }
        if (eScene.entryScene != 0L) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.entryScene);
        }
        if (eScene.adNum != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.adNum);
        }
        if (eScene.action != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.action);
        }
        if (eScene.width != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.width);
        }
        if (eScene.height != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.height);
        }
        if (eScene.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.adStyle);
        }
        if (eScene.screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.screenOrientation);
        }
        JsonUtils.putJsonModel(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.mKsAdLabel);
        JsonUtils.putJsonModel(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.splashExtraData);
        JsonUtils.putJsonModel(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.nativeAdExtraData);
        if ((eScene.promoteId != null) &&
                (!eScene.promoteId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.promoteId);
        }
        if ((eScene.comment != null) && (!eScene.comment.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.comment);
        }
        if (eScene.userCommRateBuying != 0L) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.userCommRateBuying);
        }
        if (eScene.userCommRateSharing != 0L) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.userCommRateSharing);
        }
        if ((eScene.backUrl != null) && (!eScene.backUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.backUrl);
        }
        if ((eScene.bidResponse != null) &&
                (!eScene.bidResponse.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.bidResponse);
        }
        if ((eScene.bidResponseV2 != null) &&
                (!eScene.bidResponseV2.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eScene.bidResponseV2);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        a((SceneImpl) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return b((SceneImpl) model, jsonObject);
    }
}
