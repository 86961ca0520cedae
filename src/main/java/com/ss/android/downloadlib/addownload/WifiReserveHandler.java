/*
 * Decides whether an ad download that is about to run off Wi-Fi should pause and prompt the user
 * to reserve it for Wi-Fi instead. reserveOnWifi checks the record, the download info, the ad
 * setting, the status code and the network, sending an event with the setting flag along the way.
 * When every check passes and no reservation exists yet, it stores a pending prompt callback in
 * the static slot and then launches the delegate activity. The callback's confirm and cancel
 * branches each clear the slot, update the download looked up by id, send an event and hand
 * control back through the intercept callback.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.dialog.DownloadPromptCallback;
import com.ss.android.downloadlib.addownload.interceptor.InterceptCallback;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.DownloadSettingsHelper;
import com.ss.android.downloadlib.monitor.DownloadLogger;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.impls.RetryScheduler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class WifiReserveHandler {
    /**
     * One static slot shared by all downloads, so a later prompt replaces the callback of an
     * earlier one that has not been answered.
     */
    public static DownloadPromptCallback pendingCallback;

    public static DownloadPromptCallback getPendingCallback() {
        return pendingCallback;
    }

    public static void setPendingCallback(DownloadPromptCallback cb) {
        pendingCallback = cb;
    }

    /**
     * Returns true only when the prompt was launched and the intercept callback will be called
     * later; false means the caller should continue on its own.
     */
    public static boolean reserveOnWifi(final AdDownloadRecord adDownloadRecord, final DownloadInfo downloadInfo, int status, final InterceptCallback callback) {
        if (adDownloadRecord == null) {
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        } else if (downloadInfo == null) {
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        } else {
            // Only the id is captured so the prompt callbacks re-read the current DownloadInfo
            // from Downloader when the user answers.
            final int downloadId = downloadInfo.getId();
            boolean isAdSettingOn = DownloadSettingsHelper.isAdSettingOn(adDownloadRecord);
            JSONObject json = new JSONObject();
            try {
                // The setting is recorded as 1 or 0; if putOpt throws, the stack trace is printed
                // and the event is still sent with whatever the object holds.
                json.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isAdSettingOn ? 1 : 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json, adDownloadRecord);
            if (!isAdSettingOn) {
                return false;
            } else if (!isReservableStatus(status)) {
                return false;
            } else {
                // Already on Wi-Fi, so there is nothing to reserve.
                if (DownloadUtils.isWifi(AdGlobals.getContext())) {
                    return false;
                }
                // A download already marked for Wi-Fi reservation gets no second prompt and
                // returns false.
                if (!downloadInfo.isPauseReserveOnWifi()) {
                    setPendingCallback(new DownloadPromptCallback() {
                        @Override
                        public void onConfirm() {
                            // Clearing the slot first means a stale callback is not picked up
                            // again after this answer.
                            setPendingCallback(null);
                            DownloadInfo info = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(downloadId);
                            if (info != null) {
                                // The reservation flag is set before the retry scheduler sees the
                                // info.
                                info.setPauseReserveOnWifi(true);
                                RetryScheduler.getInstance().tryStartScheduleRetry(info);
                                AdEventLogger.getInstance().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adDownloadRecord);
                            }
                            // The flow always continues, even if the download is gone and nothing
                            // was reserved.
                            callback.proceed(adDownloadRecord);
                        }

                        @Override
                        public void onCancel() {
                            setPendingCallback(null);
                            DownloadInfo info = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(downloadId);
                            if (info != null) {
                                info.stopPauseReserveOnWifi();
                            }
                            AdEventLogger.getInstance().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adDownloadRecord);
                            callback.proceed(adDownloadRecord);
                        }
                    });
                    TTDelegateActivity.launchStartDownload(adDownloadRecord);
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Only codes 1 to 5, 7 and 8 qualify; for example 6 or 0 return false and no prompt is shown.
     */
    public static boolean isReservableStatus(int status) {
        return status == 1 || status == 2 || status == 3 || status == 4 || status == 5 || status == 7 || status == 8;
    }
}
