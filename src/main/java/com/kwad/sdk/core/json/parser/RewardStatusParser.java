/*
 * Converts a StatusHandler.StatusInfo2 to and from JSON, carrying one int status under a key from
 * StringDecryptor.decrypt. toJson omits a status of 0, and parseJson's optInt turns a missing key
 * back into 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.StatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardStatusParser implements JsonConverter {

	public static void parseJson(StatusHandler.StatusInfo2 statusInfo, JSONObject jsonobject) {

		// Null input leaves the current status unchanged instead of resetting it to 0.
		if (jsonobject == null) {
			return;
		}

		statusInfo.status = jsonobject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

	}

	public static JSONObject toJson(StatusHandler.StatusInfo2 statusInfo, JSONObject jsonobject) {
		if (jsonobject == null) {
			jsonobject = new JSONObject();
		}

		// A status of 0 produces an empty object, for example {} when a new object was created.
		if (statusInfo.status != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), statusInfo.status);
		}

		return jsonobject;
	}

	/**
	 * The cast throws ClassCastException for any other JsonModel type.
	 */
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((StatusHandler.StatusInfo2) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((StatusHandler.StatusInfo2) model, jsonObject);
	}
}
