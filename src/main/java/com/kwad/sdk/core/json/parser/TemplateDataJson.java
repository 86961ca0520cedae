/*
 * Reads and writes the show time, delay time and data string of an AdMatrixInfo.TemplateData
 * through a JSONObject. The JsonConverter overrides cast the model to that nested type and
 * delegate to the static parse and write methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class TemplateDataJson implements JsonConverter {
	
	public static void parseTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject json) {
		if (json == null) {
			return;
		}
		// Missing keys give 0 for both times and "" for data; a null json leaves the model as it
		// was.
		templateData.templateShowTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		templateData.templateDelayTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		templateData.data = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (templateData.data == JSONObject.NULL) {
			templateData.data = "";
		}
	}
	
	public static JSONObject writeTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Each field is put only when nonzero or nonempty, so a template with show time 0, delay
		// 500 and null data writes one key, and parsing it again gives 0, 500 and "".
		if (templateData.templateShowTime != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), templateData.templateShowTime);
		}
		if (templateData.templateDelayTime != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), templateData.templateDelayTime);
		}
		if (templateData.data != null && !templateData.data.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), templateData.data);
		}
		return json;
	}
	
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseTemplateData((AdMatrixInfo.TemplateData)model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeTemplateData((AdMatrixInfo.TemplateData)model, json);
	}

}
