/*
 * Converts an ad material feature between a JSONObject and its fourteen fields: feature type, the
 * material, cover, first-frame, blurred-background and WebP cover URLs, photo id, video duration,
 * width and height, like and comment counts, source and rule id. Key order and defaults match
 * between a and b, so a field that b omits because it is 0 or empty is read by a as that same 0 or
 * empty string. parseJson and toJson let JsonConverter callers reach these static methods through
 * a cast.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class fi implements JsonConverter {
    /**
     * A null json leaves every field as it was. photoId, likeCount and commentCount are read with
     * optLong and the other numbers with optInt, so changing a field's Java type means changing
     * the getter here and the matching guard in b.
     */
    public static void a(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key gives 0, the same value b treats as absent.
        materialFeature.featureType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Each string read is followed by a check that swaps a value identical to JSONObject.NULL
        // for the empty string, so the emptiness test in b treats it as absent.
        materialFeature.materialUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (materialFeature.materialUrl == JSONObject.NULL) {
            materialFeature.materialUrl = "";
        }
        materialFeature.photoId = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        materialFeature.coverUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (materialFeature.coverUrl == JSONObject.NULL) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        materialFeature.firstFrame = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (materialFeature.firstFrame == JSONObject.NULL) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (materialFeature.blurBackgroundUrl == JSONObject.NULL) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (materialFeature.webpCoverUrl == JSONObject.NULL) {
            materialFeature.webpCoverUrl = "";
        }
        materialFeature.videoWidth = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        materialFeature.videoHeight = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        materialFeature.likeCount = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        materialFeature.commentCount = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        materialFeature.source = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        materialFeature.ruleId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (materialFeature.ruleId == JSONObject.NULL) {
            materialFeature.ruleId = "";
        }
    }

    /**
     * Writes into the given object, or a new one, and returns it. Each of the fourteen fields is
     * guarded: numbers are written only when non-zero, and strings only when non-null and
     * non-empty. A feature type, source or count that is really 0 therefore leaves no key, and a
     * receiver must read the missing key as 0. When a json is passed in, an older key for such a
     * field is kept.
     */
    public static JSONObject b(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.featureType);
        }
        if (materialFeature.materialUrl != null && !materialFeature.materialUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.materialUrl);
        }
        // photoId is a long, so the test against 0 is a long comparison and ids above the int
        // range are still written.
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.photoId);
        }
        if (materialFeature.coverUrl != null && !materialFeature.coverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.videoDuration);
        }
        if (materialFeature.firstFrame != null && !materialFeature.firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.firstFrame);
        }
        if (materialFeature.blurBackgroundUrl != null && !materialFeature.blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.blurBackgroundUrl);
        }
        if (materialFeature.webpCoverUrl != null && !materialFeature.webpCoverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.videoHeight);
        }
        // likeCount and commentCount are longs like photoId, and a count of exactly 0 is omitted
        // just like an unset one.
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.source);
        }
        if (materialFeature.ruleId != null && !materialFeature.ruleId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialFeature.ruleId);
        }
        return json;
    }

    /**
     * Passing any other JsonModel type throws ClassCastException from the cast.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        a((AdInfo.AdMaterialInfo.MaterialFeature) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((AdInfo.AdMaterialInfo.MaterialFeature) model, json);
    }
}
