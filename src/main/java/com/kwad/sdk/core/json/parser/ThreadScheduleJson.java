/*
 * Moves the core pool size, schedule type and interval of a ThreadSchedule between the object and
 * a JSONObject; the JsonConverter overrides cast the model to ThreadSchedule and call the static
 * methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ThreadScheduleJson implements JsonConverter {

	public static void parseThreadSchedule(com.kwad.sdk.core.threads.ThreadSchedule threadSchedule, JSONObject json) {
		if (json == null) {
			return;
		}
		// Missing keys set each field to 0, so an empty but non-null json resets all three, while
		// a null json leaves them as they were.
		threadSchedule.corePoolSize = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		threadSchedule.scheduleType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		threadSchedule.interval = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	}
	
	public static JSONObject writeThreadSchedule(com.kwad.sdk.core.threads.ThreadSchedule threadSchedule, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Zero fields are left out; scheduleType 0 writes no key and reads back as 0, so it
		// round-trips like any other value.
		if (threadSchedule.corePoolSize != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadSchedule.corePoolSize);
		}
		if (threadSchedule.scheduleType != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadSchedule.scheduleType);
		}
		if (threadSchedule.interval != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadSchedule.interval);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseThreadSchedule((com.kwad.sdk.core.threads.ThreadSchedule)model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeThreadSchedule((com.kwad.sdk.core.threads.ThreadSchedule)model, json);
	}
	
}
