package com.ss.android.socialbase.downloader.setting;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The download SDK's settings, as its settings server delivers them. That server is not rebuilt,
 * so the global settings hold nothing and each value reads as its default; a download's own
 * settings are the ones its task was given.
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

    public static DownloadSetting obtain(int downloadId) {
        if (DownloadComponentManager.getAppContext() == null) {
            return GLOBAL;
        }
        return obtain(Downloader.getInstance(DownloadComponentManager.getAppContext()).getDownloadInfo(downloadId));
    }

    public static DownloadSetting obtain(DownloadInfo info) {
        String json = info == null ? null : info.getDownloadSettingString();
        if (json == null) {
            return GLOBAL;
        }
        try {
            return new DownloadSetting(new JSONObject(json));
        } catch (Exception e) {
            return GLOBAL;
        }
    }

    public int optInt(String key) {
        return settings.optInt(key);
    }

    public int optInt(String key, int defaultValue) {
        return settings.optInt(key, defaultValue);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        return settings.optBoolean(key, defaultValue);
    }

    public String optString(String key) {
        return settings.optString(key);
    }

    public long optLong(String key, long defaultValue) {
        return settings.optLong(key, defaultValue);
    }

    public JSONArray optJSONArray(String key) {
        return settings.optJSONArray(key);
    }

    public JSONObject optJSONObject(String key) {
        return settings.optJSONObject(key);
    }

    /** A bug fix switch: 1 turns it on. */
    public boolean optBugFix(String key, boolean defaultValue) {
        return settings.optInt(key, defaultValue ? 1 : 0) == 1;
    }

    public boolean optBugFix(String key) {
        return optBugFix(key, false);
    }
}
