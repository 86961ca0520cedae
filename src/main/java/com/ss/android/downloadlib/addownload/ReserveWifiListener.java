/*
 * Logs each Wi-Fi reservation status change as an analytics event. It looks up the ad record for
 * the download, puts the cache value and the status into a JSON object, and sends both through
 * AdEventLogger with that record.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.socialbase.downloader.downloader.IReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ReserveWifiListener implements IReserveWifiStatusListener {
    @Override
    public void onStatusChanged(DownloadInfo info, int status, int cache) {
        AdDownloadRecord downloadRecord = DownloadCacheManager.getInstance().findAdModel(info);
        JSONObject extJson = new JSONObject();
        // A JSONException is printed only, and the event is still sent with whatever entries were
        // added.
        try {
            extJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cache);
            extJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extJson, downloadRecord);
    }
}
