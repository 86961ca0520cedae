/*
 * Converts SdkConfigData.TemplateConfigMap, which holds two TemplateConfig entries, to and from
 * JSON. On read, both entries are filled by TemplateConfig's own parseJson. On write, both are
 * passed to JsonUtils.putObject, so their inner fields follow whatever mapping TemplateConfig
 * uses. The JsonConverter methods cast the model and forward to the static read and write methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonConverter {
    public static void readTemplateConfigMap(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both configs are new objects on every read with a non-null json, even when their key is
        // absent. In that case optJSONObject returns null and parseJson receives that null.
        templateConfigMap.couponOpenConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        templateConfigMap.couponInfoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject writeTemplateConfigMap(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Neither config is checked for null before it is handed to putObject.
        JsonUtils.putObject(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), templateConfigMap.couponOpenConfig);
        JsonUtils.putObject(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), templateConfigMap.couponInfoConfig);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readTemplateConfigMap((SdkConfigData.TemplateConfigMap) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not a SdkConfigData.TemplateConfigMap.
        return writeTemplateConfigMap((SdkConfigData.TemplateConfigMap) jsonModel, json);
    }
}
