/*
 * Copies the settings of an AdStyleInfo.PlayDetailInfo.PatchAdInfo between that model and an
 * org.json JSONObject, in both directions. fillFromJson reads each field from the JSON under a key
 * produced by StringDecryptor.decrypt, and toJson writes the same fields back under the same keys.
 * The two JsonConverter overrides at the end cast a JsonModel to PatchAdInfo and hand it to these
 * static methods. Both directions handle the fields in one fixed order, and each field pairs one
 * key call for reading with one for writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PatchAdInfoParser implements JsonConverter {
	/**
	 * Fills the fields of an existing PatchAdInfo in place rather than building a new one. Fields
	 * whose keys are missing get the opt* defaults below, not their earlier values, because every
	 * field is assigned unconditionally.
	 */
	public static void fillFromJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo object, JSONObject json) {
		// With no JSON to read, the object is left exactly as it was.
		if(json == null) {
			return;
		}
		
		// org.json optString returns an empty string for a missing key, so an absent string field
		// ends up as "" rather than null.
		object.weakStyleIcon = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.weakStyleIcon == JSONObject.NULL) {
			object.weakStyleIcon = "";
		}
		object.weakStyleTitle = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.weakStyleTitle == JSONObject.NULL) {
			object.weakStyleTitle = "";
		}
		object.weakStyleDownloadingTitle = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.weakStyleDownloadingTitle == JSONObject.NULL) {
			object.weakStyleDownloadingTitle = "";
		}
		object.weakStyleAdMark = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.weakStyleAdMark == JSONObject.NULL) {
			object.weakStyleAdMark = "";
		}
		// optLong gives 0 when the key is absent or its value cannot be read as a number.
		object.weakStyleAppearTime = json.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		// The fallback is built with new Boolean(String), which is true only when the decrypted
		// text equals "true" ignoring case and false otherwise; it applies when the key is missing
		// or not a boolean.
		object.weakStyleEnableClose = json.optBoolean(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), new Boolean(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  })));
		// optInt falls back to 0, the same value that toJson treats as "leave out".
		object.typePortrait = json.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		object.strongStyleCardUrl = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.strongStyleCardUrl == JSONObject.NULL) {
			object.strongStyleCardUrl = "";
		}
		object.strongStyleAppearTime = json.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		object.strongStyleTitle = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.strongStyleTitle == JSONObject.NULL) {
			object.strongStyleTitle = "";
		}
		object.strongStyleSubTitle = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.strongStyleSubTitle == JSONObject.NULL) {
			object.strongStyleSubTitle = "";
		}
		object.strongStyleAdMark = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.strongStyleAdMark == JSONObject.NULL) {
			object.strongStyleAdMark = "";
		}
		object.strongStyleEnableClose = json.optBoolean(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), new Boolean(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  })));
		object.weakStyleShowTime = json.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		object.strongStyleShowTime = json.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
	}

	/**
	 * Writes into the caller's JSONObject when one is given, so existing keys there are kept or
	 * overwritten. Otherwise it creates a new one; either way the filled object is returned.
	 */
	public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo object, JSONObject json) {
		if(json == null) {
			json = new JSONObject();
		}
		
		// Null or empty strings are skipped, and fillFromJson reads a missing string back as "".
		// For example, a weakStyleIcon of "" produces no key and then parses back as "" again.
		if(object.weakStyleIcon != null && !object.weakStyleIcon.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.weakStyleIcon);
		}
		if(object.weakStyleTitle != null && !object.weakStyleTitle.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.weakStyleTitle);
		}
		if(object.weakStyleDownloadingTitle != null && !object.weakStyleDownloadingTitle.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.weakStyleDownloadingTitle);
		}
		if(object.weakStyleAdMark != null && !object.weakStyleAdMark.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.weakStyleAdMark);
		}
		// Zero values are omitted. For example, a weakStyleAppearTime of 0 writes nothing, and
		// fillFromJson's optLong returns 0 for the missing key, so the value survives the round
		// trip.
		if(object.weakStyleAppearTime != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.weakStyleAppearTime);
		}
		// Booleans are always written. If the key were left out, parsing would fall back to the
		// decrypted default, which need not match the stored value.
		com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.weakStyleEnableClose);
		if(object.typePortrait != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.typePortrait);
		}
		if(object.strongStyleCardUrl != null && !object.strongStyleCardUrl.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.strongStyleCardUrl);
		}
		if(object.strongStyleAppearTime != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.strongStyleAppearTime);
		}
		if(object.strongStyleTitle != null && !object.strongStyleTitle.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.strongStyleTitle);
		}
		if(object.strongStyleSubTitle != null && !object.strongStyleSubTitle.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.strongStyleSubTitle);
		}
		if(object.strongStyleAdMark != null && !object.strongStyleAdMark.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.strongStyleAdMark);
		}
		com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.strongStyleEnableClose);
		if(object.weakStyleShowTime != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.weakStyleShowTime);
		}
		if(object.strongStyleShowTime != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.strongStyleShowTime);
		}
		return json;
	}
	

    @Override
	public final void parseJson(JsonModel object, JSONObject json) {
		fillFromJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) object, json);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject json) {
		return toJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) object, json);
	}
}
