/*
 * Maps AdStyleInfo.PlayDetailInfo to and from JSON. The model has one int type field plus six
 * nested sub-models, each parsed by its own parseJson and written through JsonUtils.putModel. The
 * same key order is used in both directions. The JsonConverter methods cast the generic model
 * before delegating to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PlayDetailInfoJsonParser
        implements JsonConverter {
    /**
     * A null json leaves the model untouched. Otherwise type is set to 0 when its key is missing,
     * and all six sub-models are recreated, so nothing from an earlier parse survives.
     */
    public static void parseJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        playDetailInfo.type = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Each sub-model is constructed before its parseJson is called because the field is
        // assigned a new instance here. optJSONObject gives parseJson null when the key is absent
        // or holds a non-object value such as a string.
        playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    /**
     * Returns the caller's object filled in, or a new one when json is null, so this output can be
     * merged into an existing payload.
     */
    public static JSONObject toJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // A type of 0 is omitted, matching optInt's default: it round-trips as an absent key and
        // reads back as 0. The six sub-models below are written whatever their content.
        if (playDetailInfo.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playDetailInfo.type);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playDetailInfo.detailWebCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playDetailInfo.detailTopToolBarInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playDetailInfo.actionBarInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playDetailInfo.patchAdInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playDetailInfo.detailCommonInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playDetailInfo.drawAdInfo);
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdStyleInfo.PlayDetailInfo)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo.PlayDetailInfo)jsonModel, json);
    }
}
