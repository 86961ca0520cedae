/*
 * Copies bid fields between an AdBid and a JSONObject in both directions. parseAdBid reads each
 * field with the org.json opt getters, and writeAdBid puts back only the fields that differ from
 * those getters' defaults. The two JsonConverter overrides cast the generic model to AdBid and
 * delegate, so passing any other JsonModel subtype throws ClassCastException. Each key comes from
 * a StringDecryptor.decrypt call made where it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdBidJson implements JsonConverter {

	public static void parseAdBid(AdBid adBid, JSONObject json) {
		if (json == null) {
			return;
		}
		// A missing or unconvertible key leaves 0 here, because optLong and optInt fall back to
		// zero. A null json returns early and leaves every field of adBid untouched.
		adBid.creativeId = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		adBid.ecpm = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		adBid.bidEcpm = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		adBid.winNoticeUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (adBid.winNoticeUrl == JSONObject.NULL) {
			adBid.winNoticeUrl = "";
		}
		adBid.materialId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (adBid.materialId == JSONObject.NULL) {
			adBid.materialId = "";
		}
	}
	
	public static JSONObject writeAdBid(AdBid adBid, JSONObject json) {
		// A null json gets a fresh object; otherwise keys are added into the caller's object,
		// which is also the return value.
		if (json == null) {
			json = new JSONObject();
		}
		// Zero, null and empty values are skipped, so they read back as defaults: an AdBid with
		// ecpm 0 writes no ecpm key, and parsing that object gives 0 again. A null winNoticeUrl
		// comes back as "".
		if (adBid.creativeId != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBid.creativeId);
		}
		if (adBid.ecpm != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBid.ecpm);
		}
		if (adBid.bidEcpm != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBid.bidEcpm);
		}
		if (adBid.winNoticeUrl != null && !adBid.winNoticeUrl.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBid.winNoticeUrl);
		}
		if (adBid.materialId != null && !adBid.materialId.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBid.materialId);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseAdBid((AdBid)model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeAdBid((AdBid)model, json);
	}
	
}
