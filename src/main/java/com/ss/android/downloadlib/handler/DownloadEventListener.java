/*
 * Forwards downloader monitor events to the ad event logger, tying each one to the ad record
 * cached for its download. Both callbacks first resolve the download id to a DownloadInfo and then
 * to an AdDownloadRecord. If either lookup yields null, the event is dropped without logging.
 */
package com.ss.android.downloadlib.handler;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.DownloadEventReporter;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.monitor.InnerEventListener;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class DownloadEventListener implements InnerEventListener {

    @Override
    public void onEvent(int downloadId, String event, JSONObject extraJson) {
        DownloadInfo downloadInfo = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return;
        }
        AdDownloadRecord model = DownloadCacheManager.getInstance().findAdModel(downloadInfo);
        if (model == null) {
            return;
        }
        // For one particular event name only, the extra JSON is made non-null, filled with
        // download details and given the ad id before sending. Every other event is sent with its
        // extra JSON as received, which may be null.
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(event)) {
            extraJson = CommonUtils.toNonNullJson(extraJson);
            DownloadEventReporter.putDownloadInfo(extraJson, downloadInfo);
            CommonUtils.putJsonSafely(extraJson, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.getAdId());
        }
        AdEventLogger.getInstance().sendEventWithExtra(event, extraJson, model);
    }

    @Override
    public void onUnityEvent(int downloadId, String event, JSONObject jsonObject) {
        DownloadInfo downloadInfo = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return;
        }
        AdDownloadRecord model = DownloadCacheManager.getInstance().findAdModel(downloadInfo);
        if (model == null) {
            return;
        }
        // Unlike onEvent, no fields are added here, and the object goes to sendEventWithObject
        // unchanged.
        AdEventLogger.getInstance().sendEventWithObject(event, jsonObject, model);
    }
}
