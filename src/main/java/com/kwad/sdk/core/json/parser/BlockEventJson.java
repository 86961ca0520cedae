/*
 * Converts a BlockEvent.Detail to and from a JSONObject. The parser fills the start time, repeat
 * count, foreground flag, thread name and duration from opt getters. The writer emits a field only
 * when it differs from its getter's default, except for the repeat count. The JsonConverter
 * overrides cast to BlockEvent.Detail before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class BlockEventJson implements JsonConverter {

	public static void parseBlockEvent(BlockEvent.Detail blockEvent, JSONObject json) {
		if (json == null) {
			return;
		}
		blockEvent.blockStartTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		// Unlike the other fields, a missing repeat count does not default to zero but to an
		// Integer built from a decrypted string. Because the writer always emits repeatCount, a
		// value of 0 survives a round trip instead of being replaced by this fallback.
		blockEvent.repeatCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
		// optBoolean gives false for a missing key, which matches the writer: it emits foreground
		// only when it is true.
		blockEvent.foreground = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		blockEvent.threadName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (blockEvent.threadName == JSONObject.NULL) {
			blockEvent.threadName = "";
		}
		blockEvent.duration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	}
	
	public static JSONObject writeBlockEvent(BlockEvent.Detail blockEvent, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (blockEvent.blockStartTime != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.blockStartTime);
		}
		// Written unconditionally, even when 0, since the parser's fallback for this key is not
		// zero.
		JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.repeatCount);
		if (blockEvent.foreground) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.foreground);
		}
		if (blockEvent.threadName != null && !blockEvent.threadName.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.threadName);
		}
		if (blockEvent.duration != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.duration);
		}
		return json;
	}
	
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseBlockEvent((BlockEvent.Detail)model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeBlockEvent((BlockEvent.Detail)model, json);
	}
	
}
