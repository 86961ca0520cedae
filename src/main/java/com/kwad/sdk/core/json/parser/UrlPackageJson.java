/*
 * Maps a URLPackage's page number and identity string to and from a JSONObject; the overrides cast
 * the model to URLPackage and use the static parse and write methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class UrlPackageJson implements JsonConverter {
	
	public static void parseUrlPackage(URLPackage urlPackage, JSONObject json) {
		if (json == null) {
			return;
		}
		// Absent keys give page 0 and identity "", and a null json returns with both fields
		// unchanged.
		urlPackage.page = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		urlPackage.identity = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (urlPackage.identity == JSONObject.NULL) {
			urlPackage.identity = "";
		}
	}
	
	public static JSONObject writeUrlPackage(URLPackage urlPackage, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Only a nonzero page and a non-null, nonempty identity are written, so a package with
		// page 7 and a null identity gives one key and parses back as 7 and "".
		if (urlPackage.page != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), urlPackage.page);
		}
		if (urlPackage.identity != null && !urlPackage.identity.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), urlPackage.identity);
		}
		return json;
	}
	
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseUrlPackage((URLPackage)model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeUrlPackage((URLPackage)model, json);
	}
	
}
