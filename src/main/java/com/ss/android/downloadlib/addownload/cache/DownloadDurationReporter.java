/*
 * Sends an event for a download when the gap between its two integer arguments exceeds a
 * configured threshold. Reporting is switched on or off per download by a setting flag. Callers
 * get the shared, lazily created instance and pass the record whose download id selects those
 * settings.
 */
package com.ss.android.downloadlib.addownload.cache;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadDurationReporter {

    public static volatile DownloadDurationReporter instance;

    public static DownloadDurationReporter getInstance() {
        if (instance == null) {
            synchronized (InstalledAppTracker.class) {
                if (instance == null) {
                    instance = new DownloadDurationReporter();
                }
            }
        }
        return instance;
    }
    /**
     * Returns without action for a null record or when the gate setting is 0, which is its
     * default. The threshold defaults to 500. For example, downloadId 1000 and duration 1700 give
     * timeDS 700, which is reported. A non-positive downloadId is never reported.
     */
    public void reportDuration(int downloadId, int duration, AdDownloadRecord adDownloadModel) {
        if (adDownloadModel == null) {
            return;
        }
        DownloadSetting downloadSetting = DownloadSetting.obtain(adDownloadModel.getDownloadId());
        int isReport = downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        if (isReport == 0) {
            return;
        }
        int reportAmount = downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 500);
        int timeDS = duration - downloadId;
        if (downloadId > 0 && timeDS > reportAmount) {
            JSONObject extraJson = new JSONObject();
            try {
                // A JSONException is only printed, and the event is still sent with the fields
                // that were put before the failure.
                extraJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timeDS);
                extraJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), duration);
                extraJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AdEventLogger.getInstance().sendEventWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraJson, adDownloadModel);
        }
    }
}
