/*
 * Prompts the user once a partly finished ad download passes a progress threshold. handle computes
 * the percentage from the shared Downloader's byte counts, scales it, and if it is above a
 * per-download threshold stores a static DownloadPromptCallback and opens a prompt through
 * TTDelegateActivity. Confirming logs an event and resumes the interceptor callback; cancelling
 * only logs an event.
 */
package com.ss.android.downloadlib.addownload.interceptor;

import android.content.Context;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadad.api.model.AdInfo2;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadProgressScaler;
import com.ss.android.downloadlib.addownload.dialog.DownloadPromptCallback;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.DownloadSettingsHelper;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressPromptHandler implements DownloadHandler {

    /**
     * Shared by all instances; each callback method sets it back to null first.
     */
    public static DownloadPromptCallback pendingCallback;

    public static DownloadPromptCallback setPendingCallback(DownloadPromptCallback callback) {
        pendingCallback = callback;
        return callback;
    }

    public static DownloadPromptCallback getPendingCallback() {
        return pendingCallback;
    }

    /**
     * Returns true only after opening the prompt, stopping the chain; each early return of false
     * lets later handlers run.
     */
    @Override
    public boolean handle(AdDownloadRecord adDownloadModel, int eventType, InterceptCallback callback) {
        if (adDownloadModel == null) {
            return false;
        }

        // If already successful download, skip
        if (adDownloadModel.isSuccessful()) {
            return false;
        }

        // Check if auto-download is enabled
        if (!isAutoDownloadEnabled(adDownloadModel)) {
            return false;
        }

        // Get download info
        DownloadInfo downloadInfo = Downloader.getInstance((Context) null)
                .getDownloadInfo(adDownloadModel.getDownloadId());
        if (downloadInfo == null) {
            return false;
        }

        // Raw byte counts are used here, unlike the scaled bytes in DataSizeHandler; scaling is
        // applied to the percentage instead.
        long curBytes = downloadInfo.getCurBytes();
        long totalBytes = downloadInfo.getTotalBytes();

        // Calculate progress percentage
        if (curBytes <= 0 || totalBytes <= 0) {
            return false;
        }

        // The multiplication happens in long before integer division, so 62,914,560 of 104,857,600
        // bytes gives 6,291,456,000 / 104,857,600 = 60.
        int progressPercent = (int) (curBytes * 100 / totalBytes);
        progressPercent = DownloadProgressScaler.scaleProgress(downloadInfo.getId(), progressPercent);

        // The percentage must be strictly greater than the threshold, so with the default 50 a
        // download at exactly 50 percent gets no prompt.
        if (progressPercent <= getPercentThreshold(adDownloadModel.getDownloadId())) {
            return false;
        }

        // Show progress prompt dialog
        pendingCallback = new DownloadPromptCallback() {
            // Cancel does not call callback.proceed, so the intercepted download is left waiting.
            @Override
            public void onCancel() {
                setPendingCallback(null);
                JSONObject extraJson = new JSONObject();
                try {
                    extraJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    extraJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraJson, adDownloadModel);
            }

            // Confirm clears the callback, logs its event, then resumes the download through
            // callback.proceed.
            @Override
            public void onConfirm() {
                setPendingCallback(null);
                JSONObject extraJson = new JSONObject();
                try {
                    extraJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    extraJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraJson, adDownloadModel);
                callback.proceed(adDownloadModel);
            }
        };

        TTDelegateActivity.launchDownloadPrompt(adDownloadModel,
                String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), progressPercent),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Marks the record successful so the isSuccessful check returns false on any later call,
        // limiting this prompt to one per record.
        adDownloadModel.setSuccessful(true);
        return true;
    }

    /**
     * Threshold percentage from the download's settings, 50 when unset.
     */
    private int getPercentThreshold(int settingId) {
        DownloadSetting settings = DownloadSetting.obtain(settingId);
        return settings.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 50);
    }

    /**
     * Requires both the ad-level setting equal to 1 and the record's own auto-download flag.
     */
    private boolean isAutoDownloadEnabled(AdInfo2 adInfo) {
        DownloadSetting downloadSetting = DownloadSettingsHelper.getSettingForAd(adInfo);
        boolean enabled = downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1;
        return enabled && adInfo.isAutoDownloadEnabled();
    }
}
