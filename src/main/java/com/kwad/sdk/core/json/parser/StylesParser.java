/*
 * Converts AdMatrixInfo.Styles, which here carries only a list of AdMatrixInfo.MatrixTemplate, to
 * and from JSON. Each array element is parsed by a new MatrixTemplate's own parseJson. Writing
 * passes the whole list to JsonUtils.putValue. The JsonConverter methods cast the model and
 * forward to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesParser implements JsonConverter {
    public static void readStyles(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced on each read with a non-null json. An absent array gives an empty
        // list. Each element adds one entry, and an element that is not an object reaches
        // parseJson as null.
        styles.templateList = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
                matrixTemplate.parseJson(array.optJSONObject(i));
                styles.templateList.add(matrixTemplate);
            }
        }
    }

    public static JSONObject writeStyles(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is written with no empty or null check, unlike the scalar fields in the sibling
        // converters.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), styles.templateList);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readStyles((AdMatrixInfo.Styles) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeStyles((AdMatrixInfo.Styles) jsonModel, json);
    }
}
