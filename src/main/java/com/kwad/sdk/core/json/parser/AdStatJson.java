/*
 * Maps the click and show counters of an AdStat to and from a JSONObject; the overrides cast the
 * model to AdStat and call the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.report.model.stat.data.AdStat;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdStatJson implements JsonConverter {

	public static void parseAdStat(AdStat adStat, JSONObject json) {
		if (json == null) {
			return;
		}
		// Absent keys read as 0 through optInt, and a null json returns before either counter is
		// touched.
		adStat.clickCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		adStat.showCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	}
	
	public static JSONObject writeAdStat(AdStat adStat, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Only nonzero counters are written, so a stat with clickCount 0 and showCount 3 yields a
		// single key, and parsing it back gives 0 and 3.
		if (adStat.clickCount != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStat.clickCount);
		}
		if (adStat.showCount != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStat.showCount);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseAdStat((AdStat)model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeAdStat((AdStat)model, json);
	}
	
}
