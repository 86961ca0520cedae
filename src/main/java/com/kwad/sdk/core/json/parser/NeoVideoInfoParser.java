/*
 * Converts an AdMatrixInfo.NeoVideoInfo to and from JSON. The only content it handles is a nested
 * AdMatrixInfo.AdInteractionInfo, stored under one key obtained from StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class NeoVideoInfoParser implements JsonConverter {

	public static void parseJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jsonobject) {

		if (jsonobject == null) {
			return;
		}

		// Each parse of a non-null object replaces any existing interactionInfo with a new one.
		// optJSONObject yields null when the key is missing or does not hold an object, and that
		// result is passed on unchanged.
		neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
		neoVideoInfo.interactionInfo.parseJson(jsonobject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

	}

	public static JSONObject toJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jsonobject) {
		if (jsonobject == null) {
			jsonobject = new JSONObject();
		}

		// The key must match the one read in parseJson; otherwise the written object will not read
		// back.
		JsonUtils.putModel(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), neoVideoInfo.interactionInfo);

		return jsonobject;
	}

	/**
	 * The cast throws ClassCastException if any other JsonModel type is passed.
	 */
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((AdMatrixInfo.NeoVideoInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((AdMatrixInfo.NeoVideoInfo) model, jsonObject);
	}
}
