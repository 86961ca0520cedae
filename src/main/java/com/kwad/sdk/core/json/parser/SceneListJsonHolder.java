/*
 * Converts a SceneListModel, which holds a scene id string and a list of PackageInfoModel items,
 * to and from a JSONObject, with keys from StringDecryptor.decrypt. fromJson builds one
 * PackageInfoModel per array element and lets each parse its own object, while toJson writes the
 * id when it is non-empty and always writes the list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.packages.model.PackageInfoModel;
import com.kwad.sdk.packages.model.SceneListModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneListJsonHolder implements JsonConverter {
    public static void fromJson(SceneListModel sceneListModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        sceneListModel.sceneId = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (sceneListModel.sceneId == JSONObject.NULL) {
            sceneListModel.sceneId = "";
        }
        // The list is replaced on every call, even when the array key is missing. Afterwards items
        // is non-null, and it is empty if there was no array, dropping whatever items held before.
        sceneListModel.items = new ArrayList();
        // optJSONArray returns null when the key is missing or its value isn't an array, which the
        // check below covers.
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                PackageInfoModel packageInfoModel = new PackageInfoModel();
                // optJSONObject returns null for an element that isn't an object, and that null is
                // passed to parseJson as is. Each index still adds one model, so a three-element
                // array yields three items.
                packageInfoModel.parseJson(optJSONArray.optJSONObject(i));
                sceneListModel.items.add(packageInfoModel);
            }
        }
    }

    public static JSONObject toJson(SceneListModel sceneListModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty ids are both left out, and fromJson reads either back as an empty string.
        if (sceneListModel.sceneId != null && !sceneListModel.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sceneListModel.sceneId);
        }
        // Unlike the other fields, items is written with no default check, so the key is put even
        // for an empty list.
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sceneListModel.items);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((SceneListModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SceneListModel) jsonModel, jSONObject);
    }
}
