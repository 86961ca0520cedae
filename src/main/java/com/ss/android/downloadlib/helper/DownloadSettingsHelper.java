package com.ss.android.downloadlib.helper;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.AdInfo2;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import org.json.JSONObject;

/**
 * The library's per-download settings: the wait before a download starts, the Wi-Fi reservation and
 * the install reminders. They come from the SDK's settings; its settings server is not rebuilt,
 * so each reads its default (switched off, no delay).
 */
public class DownloadSettingsHelper {
    public static DownloadSetting getSetting(long downloadId) {
        return DownloadSetting.obtain((int) downloadId);
    }

    public static DownloadSetting getSettingForAd(AdInfo2 adInfo) {
        return adInfo == null ? DownloadSetting.obtainGlobal() : getSetting(adInfo.getDownloadId());
    }

    /** The settings the ad model brings in its extra. */
    public static JSONObject getModelSetting(DownloadModel model) {
        JSONObject extra = model == null ? null : model.getExtra();
        JSONObject setting = extra == null ? null : extra.optJSONObject("download_setting");
        return setting == null ? new JSONObject() : setting;
    }

    /** 0: the storage permission is asked before a download starts. */
    public static int getModelSettingValue(DownloadModel model) {
        return getModelSetting(model).optInt("skip_permission_check", 0);
    }

    /** The Wi-Fi reservation is on for the download. */
    public static boolean isIntFlagEnabled(long downloadId) {
        return getSetting(downloadId).optInt("enable_reserve_wifi", 0) == 1;
    }

    /** The external cache is cleared once a download installs. */
    public static boolean isIntFlagSet(long downloadId) {
        return getSetting(downloadId).optInt("clear_external_cache", 0) == 1;
    }

    /** A wait is set before the download starts. */
    public static boolean isLongFlagSet(long downloadId) {
        return getSettingDelay(downloadId) > 0;
    }

    /** The file size is asked from the server before the download starts. */
    public static boolean isLongFlagEnabled(long downloadId) {
        return getSetting(downloadId).optInt("enable_preconnect", 0) == 1;
    }

    public static long getSettingDelay(long downloadId) {
        return getSetting(downloadId).optLong("start_delay_ms", 0L);
    }

    /** How much longer than its size a download may take, as a share. */
    public static double getSettingDouble(long downloadId) {
        return getSetting(downloadId).optInt("time_ratio_percent", 0) / 100d;
    }

    public static long getSettingLong(long downloadId) {
        return getSetting(downloadId).optLong("time_extra_ms", 0L);
    }

    public static boolean isAdSettingOn(AdInfo2 adInfo) {
        return getSettingForAd(adInfo).optInt("enable_pause_reserve_wifi", 0) == 1;
    }

    public static boolean isScheduleEnabled() {
        return AdGlobals.getSettings().optInt("install_reminder_enabled", 0) == 1;
    }

    public static long getScheduleDelay() {
        return AdGlobals.getSettings().optLong("install_reminder_delay_ms", 0L);
    }

    public static long getMinScheduleInterval() {
        return AdGlobals.getSettings().optLong("install_reminder_interval_ms", 0L);
    }
}
