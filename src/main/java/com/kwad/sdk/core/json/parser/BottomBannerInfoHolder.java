/*
 * Reads and writes the two int fields of AdMatrixInfo.BottomBannerInfo, using keys obtained from
 * StringDecryptor. fromJson leaves the model untouched for a null object. toJson fills the given
 * or a new object and returns it, leaving out zero values. Since optInt reads a missing key as 0,
 * those omitted values round-trip unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class BottomBannerInfoHolder implements JsonConverter {

    public static void fromJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject json) {
        if (json == null) {
            return;
        }
       // optInt truncates a fractional number, so 2.9 becomes 2, and gives 0 for text that does
       // not parse as a number.
       bottomBannerInfo.bannerSizeType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
       bottomBannerInfo.bannerAdType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A caller-supplied object that already holds this key keeps its old value when the field
        // is 0, because nothing is removed.
        if (bottomBannerInfo.bannerSizeType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bottomBannerInfo.bannerAdType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdMatrixInfo.BottomBannerInfo) jsonModel, json);
    }


    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.BottomBannerInfo) jsonModel, json);
    }
}
