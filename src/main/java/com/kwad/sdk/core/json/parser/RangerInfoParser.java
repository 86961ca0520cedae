/*
 * Converts a RangerConfig.HookInfo to and from an org.json JSONObject, using keys returned by
 * StringDecryptor.decrypt. fillFromJson reads four string fields, a list of strings, and a list of
 * nested HookInfo objects. Each nested object is filled through HookInfo's own parseJson. toJson
 * writes the same fields, and the JsonConverter overrides cast a JsonModel and forward to these
 * methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.ranger.model.RangerConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerInfoParser implements JsonConverter {
	/**
	 * Assigns every field on each call, so values from an earlier parse are replaced; a null json
	 * returns before any change.
	 */
	public static void fillFromJson(RangerConfig.HookInfo object, JSONObject json) {
		if(json == null) {
			return;
		}
		
		object.hookClass = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.hookClass == JSONObject.NULL) {
			object.hookClass = "";
		}
		object.hookMethod = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.hookMethod == JSONObject.NULL) {
			object.hookMethod = "";
		}
		object.hookReturnType = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.hookReturnType == JSONObject.NULL) {
			object.hookReturnType = "";
		}
		// The list is replaced before the array is read, so an absent or non-array key leaves an
		// empty list rather than stale or null contents.
		object.hookParamTypes = new ArrayList();
		JSONArray hookParamTypesArray = json.optJSONArray(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(hookParamTypesArray != null) {
			String tempHookParamTypes;
			for(int i = 0; i < hookParamTypesArray.length(); i++) {
				// Elements are cast to String and appended in array order.
				tempHookParamTypes = (String)hookParamTypesArray.opt(i);
				object.hookParamTypes.add(tempHookParamTypes);
			}
		}
		object.fieldName = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.fieldName == JSONObject.NULL) {
			object.fieldName = "";
		}
		object.className = json.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(object.className == JSONObject.NULL) {
			object.className = "";
		}
		// Each element at index i becomes a fresh HookInfo filled by HookInfo.parseJson from
		// optJSONObject(i), which gives null for an element that is not an object.
		object.hookInfos = new ArrayList();
		JSONArray hookInfosArray = json.optJSONArray(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		if(hookInfosArray != null) {
			RangerConfig.HookInfo tempHookInfos;
			for(int i = 0; i < hookInfosArray.length(); i++) {
				tempHookInfos = new RangerConfig.HookInfo();
				tempHookInfos.parseJson(hookInfosArray.optJSONObject(i));
				object.hookInfos.add(tempHookInfos);
			}
		}
	}

	/**
	 * Reuses the caller's JSONObject when given, or creates one, and returns it. Strings are
	 * written only when non-null and non-empty, matching the "" that fillFromJson reads back for
	 * missing keys.
	 */
	public static JSONObject toJson(RangerConfig.HookInfo object, JSONObject json) {
		if(json == null) {
			json = new JSONObject();
		}
		
		if(object.hookClass != null && !object.hookClass.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.hookClass);
		}
		if(object.hookMethod != null && !object.hookMethod.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.hookMethod);
		}
		if(object.hookReturnType != null && !object.hookReturnType.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.hookReturnType);
		}
		// Unlike the strings, both lists are always passed to JsonUtils.putValue, empty or not.
		JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.hookParamTypes);
		if(object.fieldName != null && !object.fieldName.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.fieldName);
		}
		if(object.className != null && !object.className.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.className);
		}
		JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), object.hookInfos);
		return json;
	}
	

    @Override
	public final void parseJson(JsonModel object, JSONObject json) {
		fillFromJson((RangerConfig.HookInfo) object, json);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject json) {
		// Casts and forwards to the typed overload, throwing ClassCastException for any other
		// JsonModel.
		return toJson((RangerConfig.HookInfo) object, json);
	}
}
