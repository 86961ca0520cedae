/*
 * Converts an AdInfo.UnDownloadConf, whose only mapped field is a nested UnDownloadRegionConf.
 * Parsing hands the nested JSON object to that model's own parseJson, and writing puts it back
 * through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class UnDownloadConfJson implements JsonConverter {

	public static void parseUnDownloadConf(com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf unDownloadConf, JSONObject json) {
		if (json == null) {
			return;
		}
		// Every non-null parse replaces any existing region config with a fresh one before the
		// nested object is looked up. optJSONObject gives null when the key is absent or not an
		// object.
		unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
		unDownloadConf.unDownloadRegionConf.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
	}
	
	public static JSONObject writeUnDownloadConf(com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf unDownloadConf, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Called whether or not unDownloadRegionConf is null; that case is left to putModel.
		JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), unDownloadConf.unDownloadRegionConf);
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseUnDownloadConf((com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf)model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeUnDownloadConf((com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf)model, json);
	}
	
}
