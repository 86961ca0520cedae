/*
 * Holds an ad download behind a prompt showing how much data is left, but only for downloads whose
 * total fits a per-download size cap. handle reads byte counts from the shared Downloader, stores
 * a DownloadPromptCallback in a static field, opens the dialog through TTDelegateActivity and
 * flags the record so later calls skip it. Confirming the prompt logs an event and resumes the
 * interceptor callback; cancelling it only logs an event.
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

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class DataSizeHandler implements DownloadHandler {

    /**
     * Static, so one pending prompt is shared by all instances; both callback methods clear it
     * before doing anything else.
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
     * Returns true only after opening the prompt, which stops the chain; every other path returns
     * false so later handlers still run.
     */
    @Override
    public boolean handle(AdDownloadRecord adDownloadModel, int eventType, InterceptCallback callback) {
        if (adDownloadModel == null) {
            return false;
        }

        // If already handled, skip
        if (adDownloadModel.isDialogShown()) {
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

        // Current bytes are scaled by DownloadProgressScaler, so the remaining size shown is
        // computed from this value rather than the raw count.
        long curBytes = DownloadProgressScaler.scaleBytes(
                downloadInfo.getId(), downloadInfo.getCurBytes(), downloadInfo.getTotalBytes());
        long totalBytes = downloadInfo.getTotalBytes();

        // Check if the total size is within the size limit
        if (curBytes <= 0 || totalBytes <= 0 || totalBytes > getMaxSizeBytes(adDownloadModel.getDownloadId())) {
            // With the default 100 MB cap, a 104,857,600-byte total qualifies and one byte more
            // does not; zero or unknown byte counts also skip the prompt.
            return false;
        }

        // Show size prompt dialog
        pendingCallback = new DownloadPromptCallback() {
            // Cancel never calls callback.proceed, so the intercepted download is not resumed from
            // here.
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

        // For example, a 104,857,600-byte total with 52,428,800 bytes received leaves 52,428,800,
        // which formatSize turns into 50 plus its suffix.
        String remainingSize = formatSize(totalBytes - curBytes);
        TTDelegateActivity.launchOpenDialog(adDownloadModel,
                String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), remainingSize),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Set after launching so that a later call for the same record returns false at the
        // isDialogShown check instead of opening a second prompt.
        adDownloadModel.setDialogShown(true);
        return true;
    }

    /**
     * The cap is read in megabytes, 100 when unset, and converted to bytes by multiplying by 1024
     * twice.
     */
    private int getMaxSizeBytes(int settingId) {
        DownloadSetting settings = DownloadSetting.obtain(settingId);
        int maxSizeMB = settings.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 100);
        return maxSizeMB * 1024 * 1024;
    }

    /**
     * Needs both the ad-level setting equal to 1 and the record's own auto-download flag; either
     * one off skips the prompt.
     */
    private boolean isAutoDownloadEnabled(AdInfo2 adInfo) {
        DownloadSetting downloadSetting = DownloadSettingsHelper.getSettingForAd(adInfo);
        boolean enabled = downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1;
        return enabled && adInfo.isAutoDownloadEnabled();
    }

    /**
     * Values of at least 1,073,741,824 or 1,048,576 bytes give whole gigabytes or megabytes by
     * integer division, so 3,500,000 bytes gives 3; smaller values are divided as a float by
     * 1,048,576 and formatted with the DecimalFormat pattern.
     */
    public static String formatSize(long bytes) {
        DecimalFormat twoDigits = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (bytes >= 1073741824L) {
            long gb = bytes / 1073741824L;
            return gb + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (bytes >= 1048576L) {
            long mb = bytes / 1048576L;
            return mb + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            return twoDigits.format(bytes / 1048576F) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }
}
