/*
 * Converts between a crash-monitor config and JSON whose sole content is a nested settings object
 * under one key. Parsing replaces the settings with a fresh MonitorSettings and lets it read the
 * nested object, while serializing passes the same field to JsonUtils.putJsonModel under the
 * matching key. The JsonConverter methods only cast and forward to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class CrashMonitorParser implements JsonConverter {
    public static void parseCrashMonitor(com.kwad.sdk.crash.online.monitor.model.MonitorConfig monitorConfig, JSONObject jSONObject) {
        // A null source returns before settings is touched, so any earlier settings object
        // survives.
        if (jSONObject == null) {
            return;
        }
        monitorConfig.settings = new com.kwad.sdk.crash.online.monitor.model.MonitorSettings();
        monitorConfig.settings.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toJsonCrashMonitor(com.kwad.sdk.crash.online.monitor.model.MonitorConfig monitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), monitorConfig.settings);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCrashMonitor((com.kwad.sdk.crash.online.monitor.model.MonitorConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonCrashMonitor((com.kwad.sdk.crash.online.monitor.model.MonitorConfig) jsonModel, jSONObject);
    }
}
