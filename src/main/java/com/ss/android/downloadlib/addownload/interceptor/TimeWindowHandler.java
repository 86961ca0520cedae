/*
 * Holds back an ad download while it is still within a configurable period after the record's
 * timestamp. When the per-download flag is on and the elapsed time fits the window, it logs an
 * event with one extra field and returns true, which ends the chain without proceed being called.
 */
package com.ss.android.downloadlib.addownload.interceptor;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeWindowHandler implements DownloadHandler {

    private boolean isEnabled(int settingId) {
        DownloadSetting settings = DownloadSetting.obtain(settingId);
        return settings.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1;
    }

    @Override
    public boolean handle(AdDownloadRecord adDownloadModel, int eventType, InterceptCallback callback) {
        if (adDownloadModel == null) {
            return false;
        }

        if (!isEnabled(adDownloadModel.getDownloadId())) {
            return false;
        }

        // The window setting, 300 when unset, is compared directly with the elapsed milliseconds,
        // so a timestamp 200 ms old falls inside it and one 1,000 ms old does not.
        long downloadCreateTime = adDownloadModel.getDownloadTimestamp();
        long timeWindow = getTimeWindow(adDownloadModel.getDownloadId());

        // If still within the time window
        if (System.currentTimeMillis() - downloadCreateTime <= timeWindow) {
            JSONObject extraJson = new JSONObject();
            try {
                extraJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraJson, adDownloadModel);
            return true;
        }
        return false;
    }

    private long getTimeWindow(int settingId) {
        DownloadSetting settings = DownloadSetting.obtain(settingId);
        return settings.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 300);
    }
}
