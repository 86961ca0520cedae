package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class hl
        implements JsonConverter {
    public static void a(com.kwad.sdk.i.b.b_2 extraInfo, JSONObject extraInfoJsonObject) {
        if (extraInfoJsonObject == null) {
            return;
        }
        extraInfo.aDh = extraInfoJsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        extraInfo.aDi = extraInfoJsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (extraInfo.aDi == JSONObject.NULL) {
            extraInfo.aDi = "";
        }
        extraInfo.aDj = extraInfoJsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (extraInfo.aDj == JSONObject.NULL) {
            extraInfo.aDj = "";
        }
        extraInfo.aDk = extraInfoJsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (extraInfo.aDk == JSONObject.NULL) {
            extraInfo.aDk = "";
        }
        extraInfo.aDl = extraInfoJsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (extraInfo.aDl == JSONObject.NULL) {
            extraInfo.aDl = "";
        }
        extraInfo.aDm = extraInfoJsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (extraInfo.aDm == JSONObject.NULL) {
            extraInfo.aDm = "";
        }
    }

    public static JSONObject b(com.kwad.sdk.i.b.b_2 extraInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (extraInfo.aDh != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraInfo.aDh);
        }
        if ((extraInfo.aDi != null) &&
                (!extraInfo.aDi.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraInfo.aDi);
        }
        if ((extraInfo.aDj != null) &&
                (!extraInfo.aDj.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraInfo.aDj);
        }
        if ((extraInfo.aDk != null) &&
                (!extraInfo.aDk.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraInfo.aDk);
        }
        if ((extraInfo.aDl != null) &&
                (!extraInfo.aDl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraInfo.aDl);
        }
        if ((extraInfo.aDm != null) &&
                (!extraInfo.aDm.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraInfo.aDm);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        a((com.kwad.sdk.i.b.b_2) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return b((com.kwad.sdk.i.b.b_2) model, jsonObject);
    }
}
