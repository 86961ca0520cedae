/*
 * Maps the three string fields of AdInfo.SmallAppJumpInfo, a jump URL, an origin id and a media
 * small-app id, to and from JSON. parseFields overwrites each field from its key. toJson emits
 * only fields that are neither null nor empty, into a caller-supplied or new object. The
 * JsonConverter overrides cast the generic model and delegate, so callers holding a concrete or a
 * generic reference reach the same logic.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SmallAppJumpInfoJsonParser implements JsonConverter {
    /**
     * A null JSON object returns early and keeps the current values; for a missing key optString
     * returns an empty string, which becomes the field value.
     */
    public static void parseFields(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        String optString = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        smallAppJumpInfo.smallAppJumpUrl = optString;
        if (optString == JSONObject.NULL) {
            smallAppJumpInfo.smallAppJumpUrl = "";
        }
        String optString2 = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        smallAppJumpInfo.originId = optString2;
        if (optString2 == JSONObject.NULL) {
            smallAppJumpInfo.originId = "";
        }
        String optString3 = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        smallAppJumpInfo.mediaSmallAppId = optString3;
        if (optString3 == JSONObject.NULL) {
            smallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    /**
     * Null or empty strings are left out. A field holding "" is omitted, then reads back from the
     * missing key as "" again, so the round trip holds.
     */
    public static JSONObject toJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = smallAppJumpInfo.smallAppJumpUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), smallAppJumpInfo.smallAppJumpUrl);
        }
        String str2 = smallAppJumpInfo.originId;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), smallAppJumpInfo.originId);
        }
        String str3 = smallAppJumpInfo.mediaSmallAppId;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), smallAppJumpInfo.mediaSmallAppId);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast fails with ClassCastException for any other JsonModel.
        parseFields((AdInfo.SmallAppJumpInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.SmallAppJumpInfo) jsonModel, jSONObject);
    }
}
