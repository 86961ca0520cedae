/*
 * Reads and writes the seven fields of a NetworkErrorInfo as flat JSON, each under its own key
 * obtained from StringDecryptor.decrypt. parseJson fills an existing instance. toJson writes only
 * non-zero numbers and non-empty strings, so an omitted field reads back as the same 0 or empty
 * default. The two instance overrides adapt these static methods to the generic JsonConverter
 * interface.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkErrorInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class NetworkErrorInfoParser implements JsonConverter {

	public static void parseJson(NetworkErrorInfo networkErrorInfo, JSONObject jsonobject) {

		// A null object returns at once and leaves every field as it was, rather than resetting
		// it.
		if (jsonobject == null) {
			return;
		}

		// optString returns an empty string for a missing key, so a parse of non-null input never
		// leaves a text field null.
		networkErrorInfo.url = jsonobject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (networkErrorInfo.url == JSONObject.NULL) {
			networkErrorInfo.url = "";
		}
		networkErrorInfo.host = jsonobject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (networkErrorInfo.host == JSONObject.NULL) {
			networkErrorInfo.host = "";
		}
		// optInt returns 0 for a missing key, so an absent httpCode or errorCode becomes 0.
		networkErrorInfo.httpCode = jsonobject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkErrorInfo.errorMsg = jsonobject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (networkErrorInfo.errorMsg == JSONObject.NULL) {
			networkErrorInfo.errorMsg = "";
		}
		networkErrorInfo.requestId = jsonobject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (networkErrorInfo.requestId == JSONObject.NULL) {
			networkErrorInfo.requestId = "";
		}
		networkErrorInfo.errorCode = jsonobject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkErrorInfo.extraInfo = jsonobject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (networkErrorInfo.extraInfo == JSONObject.NULL) {
			networkErrorInfo.extraInfo = "";
		}

	}

	/**
	 * Writes into the given object and returns it, or into a new object when null is passed. The
	 * model itself must be non-null, because its fields are read directly.
	 */
	public static JSONObject toJson(NetworkErrorInfo networkErrorInfo, JSONObject jsonobject) {
		if (jsonobject == null) {
			jsonobject = new JSONObject();
		}

		// Null and empty strings are both skipped, so after a round trip they are
		// indistinguishable: each parses back as "".
		if (networkErrorInfo.url != null && !networkErrorInfo.url.equals("")) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkErrorInfo.url);
		}

		if (networkErrorInfo.host != null && !networkErrorInfo.host.equals("")) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkErrorInfo.host);
		}

		// Zero counts as unset. For example, httpCode 500 is written, while httpCode 0 is omitted
		// and later restored as 0 by optInt.
		if (networkErrorInfo.httpCode != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkErrorInfo.httpCode);
		}

		if (networkErrorInfo.errorMsg != null && !networkErrorInfo.errorMsg.equals("")) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkErrorInfo.errorMsg);
		}

		if (networkErrorInfo.requestId != null && !networkErrorInfo.requestId.equals("")) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkErrorInfo.requestId);
		}

		if (networkErrorInfo.errorCode != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkErrorInfo.errorCode);
		}

		if (networkErrorInfo.extraInfo != null && !networkErrorInfo.extraInfo.equals("")) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkErrorInfo.extraInfo);
		}

		return jsonobject;
	}

	/**
	 * The cast throws ClassCastException for any other JsonModel subtype.
	 */
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((NetworkErrorInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((NetworkErrorInfo) model, jsonObject);
	}

}
