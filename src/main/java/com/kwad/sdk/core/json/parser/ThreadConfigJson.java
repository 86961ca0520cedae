/*
 * Serialises a ThreadConfig to and from a JSONObject, covering its name, pool sizes, priority,
 * keep-alive, delay, timeout, interval, retry count, expiry and flag. parseThreadConfig overwrites
 * every one of those fields from the opt getters, so keys absent from the input reset fields to 0
 * or "" instead of keeping earlier values. writeThreadConfig mirrors this by leaving out each
 * field equal to its default. The overrides cast the generic model to ThreadConfig and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ThreadConfigJson implements JsonConverter {
	
	public static void parseThreadConfig(com.kwad.sdk.core.threads.ThreadConfig threadConfig, JSONObject json) {
		// A null json is the only case that keeps the existing field values; any non-null object,
		// even an empty one, sets them all to 0 or "".
		if (json == null) {
			return;
		}
		threadConfig.name = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (threadConfig.name == JSONObject.NULL) {
			threadConfig.name = "";
		}
		threadConfig.corePoolSize = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		threadConfig.maxPoolSize = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		threadConfig.priority = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		threadConfig.keepAliveSeconds = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		threadConfig.delayMillis = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		threadConfig.timeoutMillis = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		threadConfig.interval = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		threadConfig.retryCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		threadConfig.expireMillis = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		threadConfig.flag = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	}
	
	public static JSONObject writeThreadConfig(com.kwad.sdk.core.threads.ThreadConfig threadConfig, JSONObject json) {
		// A null json starts a new object. A non-null one is added to in place and returned, so
		// any keys already in it that this method does not write are kept.
		if (json == null) {
			json = new JSONObject();
		}
		// Defaults are dropped: a config with name "io", corePoolSize 2 and everything else 0
		// writes only two keys, and parsing that result restores the same values.
		if (threadConfig.name != null && !threadConfig.name.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadConfig.name);
		}
		if (threadConfig.corePoolSize != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadConfig.corePoolSize);
		}
		if (threadConfig.maxPoolSize != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadConfig.maxPoolSize);
		}
		if (threadConfig.priority != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadConfig.priority);
		}
		if (threadConfig.keepAliveSeconds != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadConfig.keepAliveSeconds);
		}
		if (threadConfig.delayMillis != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadConfig.delayMillis);
		}
		if (threadConfig.timeoutMillis != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadConfig.timeoutMillis);
		}
		if (threadConfig.interval != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadConfig.interval);
		}
		if (threadConfig.retryCount != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadConfig.retryCount);
		}
		if (threadConfig.expireMillis != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadConfig.expireMillis);
		}
		if (threadConfig.flag != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadConfig.flag);
		}
		return json;
	}
	
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseThreadConfig((com.kwad.sdk.core.threads.ThreadConfig)model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeThreadConfig((com.kwad.sdk.core.threads.ThreadConfig)model, json);
	}
		
}
