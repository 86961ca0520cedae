package com.ss.android.downloadlib;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;

/** Adds a download's state to an ad event and reports a disk clean-up for an ad download. */
public class DownloadEventReporter {
    private static final DownloadEventReporter INSTANCE = new DownloadEventReporter();

    public static DownloadEventReporter getInstance() {
        return INSTANCE;
    }

    public static void putDownloadInfo(JSONObject json, DownloadInfo info) {
        if (info == null) {
            return;
        }
        CommonUtils.putJsonSafely(json, "download_id", info.getId());
        CommonUtils.putJsonSafely(json, "download_status", info.getStatus());
        CommonUtils.putJsonSafely(json, "download_time", info.getDownloadTime());
    }

    public static void putEnvInfo(JSONObject json, DownloadInfo info) {
        CommonUtils.putJsonSafely(json, "network_quality", info.getNetworkQuality());
        CommonUtils.putJsonSafely(json, "available_space", CommonUtils.getAvailableSpace(0));
    }

    public void report(DownloadInfo info, long preCleanSpace, long latestSpace, long releaseSpace,
                       long cleanTime, long waitTime, boolean enough) {
        AdDownloadRecord record = DownloadCacheManager.getInstance().findAdModel(info);
        if (record == null) {
            return;
        }
        JSONObject json = new JSONObject();
        putDownloadInfo(json, info);
        CommonUtils.putJsonSafely(json, "pre_clean_space", preCleanSpace);
        CommonUtils.putJsonSafely(json, "latest_space", latestSpace);
        CommonUtils.putJsonSafely(json, "release_space", releaseSpace);
        CommonUtils.putJsonSafely(json, "clean_time", cleanTime);
        CommonUtils.putJsonSafely(json, "wait_time", waitTime);
        CommonUtils.putJsonSafely(json, "space_enough", enough ? 1 : 2);
        AdEventLogger.getInstance().sendEventWithObject("cleanup_disk_space", json, record);
    }
}
