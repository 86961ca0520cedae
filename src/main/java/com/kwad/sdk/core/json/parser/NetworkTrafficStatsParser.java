/*
 * Serializes the timing and outcome statistics of a network request, held in a
 * NetworkTrafficStats, to flat JSON and back. For each phase (DNS, connect, request, wait,
 * response, parse) there is a start-time and cost pair, plus overall times, retry count, status,
 * URL, size, error text and several int flags. Each field uses its own key from
 * StringDecryptor.decrypt. parseJson overwrites fields of an existing instance with values or
 * defaults. toJson emits only non-zero numbers and non-empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkTrafficStats;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class NetworkTrafficStatsParser implements JsonConverter {

	public static void parseJson(NetworkTrafficStats networkTrafficStats, JSONObject jsonobject) {

		// With a null object nothing is read, so values already in the instance survive.
		if (jsonobject == null) {
			return;
		}

		// optLong returns 0 for a missing key. Every long field absent from the JSON is therefore
		// reset to 0, overwriting whatever the instance held before the call.
		networkTrafficStats.startTime = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.endTime = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.totalCost = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		// retryCount, statusCode, requestType, result, networkType, cacheHit, connectionReused and
		// protocolVersion are read with optInt. The remaining numeric fields use optLong, and
		// toJson writes each field with the same type.
		networkTrafficStats.retryCount = jsonobject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.dnsStartTime = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.dnsCost = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.connectStartTime = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.connectCost = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.requestStartTime = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.requestCost = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.waitStartTime = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.waitCost = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.responseStartTime = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.responseCost = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.parseStartTime = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.parseCost = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.callbackCost = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.statusCode = jsonobject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		// optString never returns null, so requestUrl and errorMessage are always non-null after a
		// parse of a non-null object; a missing key gives "".
		networkTrafficStats.requestUrl = jsonobject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (networkTrafficStats.requestUrl == JSONObject.NULL) {
			networkTrafficStats.requestUrl = "";
		}
		networkTrafficStats.requestType = jsonobject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.result = jsonobject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		// responseSize is read as a long, so sizes above Integer.MAX_VALUE are kept rather than
		// narrowed.
		networkTrafficStats.responseSize = jsonobject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.errorMessage = jsonobject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (networkTrafficStats.errorMessage == JSONObject.NULL) {
			networkTrafficStats.errorMessage = "";
		}
		networkTrafficStats.networkType = jsonobject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		// cacheHit and connectionReused are plain ints. Since toJson omits 0, a stored 0 and a
		// missing key look identical after a round trip.
		networkTrafficStats.cacheHit = jsonobject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.connectionReused = jsonobject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		networkTrafficStats.protocolVersion = jsonobject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

	}

	/**
	 * Fills the caller's object, or a new one when null is passed, and returns that same instance.
	 * The model must be non-null.
	 */
	public static JSONObject toJson(NetworkTrafficStats networkTrafficStats, JSONObject jsonobject) {
		if (jsonobject == null) {
			jsonobject = new JSONObject();
		}

		// Each numeric field is written only when non-zero. For example, dnsStartTime 1000 with
		// dnsCost 0 writes just the start time, and parsing that JSON restores dnsCost to 0
		// through optLong's default.
		if (networkTrafficStats.startTime != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.startTime);
		}

		if (networkTrafficStats.endTime != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.endTime);
		}

		if (networkTrafficStats.totalCost != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.totalCost);
		}

		// retryCount 0 is omitted like any other zero, so a request with no retries carries no
		// retry key at all.
		if (networkTrafficStats.retryCount != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.retryCount);
		}

		if (networkTrafficStats.dnsStartTime != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.dnsStartTime);
		}

		if (networkTrafficStats.dnsCost != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.dnsCost);
		}

		if (networkTrafficStats.connectStartTime != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.connectStartTime);
		}

		if (networkTrafficStats.connectCost != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.connectCost);
		}

		if (networkTrafficStats.requestStartTime != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.requestStartTime);
		}

		if (networkTrafficStats.requestCost != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.requestCost);
		}

		if (networkTrafficStats.waitStartTime != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.waitStartTime);
		}

		if (networkTrafficStats.waitCost != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.waitCost);
		}

		if (networkTrafficStats.responseStartTime != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.responseStartTime);
		}

		if (networkTrafficStats.responseCost != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.responseCost);
		}

		if (networkTrafficStats.parseStartTime != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.parseStartTime);
		}

		if (networkTrafficStats.parseCost != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.parseCost);
		}

		// callbackCost has no matching start-time field, unlike the phase pairs above it.
		if (networkTrafficStats.callbackCost != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.callbackCost);
		}

		if (networkTrafficStats.statusCode != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.statusCode);
		}

		// A null or empty URL is skipped; either one parses back as "".
		if (networkTrafficStats.requestUrl != null && !networkTrafficStats.requestUrl.equals("")) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.requestUrl);
		}

		if (networkTrafficStats.requestType != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.requestType);
		}

		if (networkTrafficStats.result != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.result);
		}

		// The long value is passed as is, so large sizes survive the write as well as the read.
		if (networkTrafficStats.responseSize != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.responseSize);
		}

		// errorMessage follows the same null-or-empty rule as requestUrl.
		if (networkTrafficStats.errorMessage != null && !networkTrafficStats.errorMessage.equals("")) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.errorMessage);
		}

		if (networkTrafficStats.networkType != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.networkType);
		}

		if (networkTrafficStats.cacheHit != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.cacheHit);
		}

		if (networkTrafficStats.connectionReused != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.connectionReused);
		}

		if (networkTrafficStats.protocolVersion != 0) {
			JsonUtils.putValue(jsonobject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkTrafficStats.protocolVersion);
		}

		// The returned object is the one passed in whenever it was non-null, so callers that
		// supply their own object may ignore the return value.
		return jsonobject;
	}

	/**
	 * The cast throws ClassCastException for any JsonModel that is not a NetworkTrafficStats.
	 */
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((NetworkTrafficStats) model, jsonObject);
	}

	/**
	 * Delegates after the same cast as parseJson, so both directions accept exactly one model
	 * type.
	 */
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((NetworkTrafficStats) model, jsonObject);
	}

}
