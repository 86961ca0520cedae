package com.ss.android.socialbase.downloader.setting;

import org.json.JSONObject;

/**
 * The download SDK's settings, as its settings server delivers them. That server is not rebuilt,
 * so the global settings hold nothing and each value reads as its default.
 */
public class DownloadSetting {
    private static final DownloadSetting GLOBAL = new DownloadSetting(new JSONObject());
    private final JSONObject settings;

    public DownloadSetting(JSONObject settings) {
        this.settings = settings;
    }

    public static DownloadSetting obtainGlobal() {
        return GLOBAL;
    }

    public int optInt(String key) {
        return settings.optInt(key);
    }
}
