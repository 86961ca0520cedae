package com.ss.android.downloadlib.dispatch;

import android.content.Context;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.cache.DownloadResult;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskParams;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.socialbase.appdownloader.AppDownloaderHolder;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;

/** Reports how opening an ad's app, deep link or market page went, and installs what is already downloaded. */
public class DownloadHandler {
    private static final String EVENT_OPEN_RESULT = "open_result";
    private static final String EVENT_OPEN_PAGE = "open_page";

    /** A finished download of the model is installed instead of sending the user to the market. */
    public static boolean intercept(DownloadTaskParams params) {
        Context context = AdGlobals.getContext();
        DownloadInfo info = AppDownloaderHolder.getInstance().queryInfo(context, params.model.getDownloadUrl());
        if (info == null || info.getStatus() != DownloadStatus.SUCCESSED) {
            return false;
        }
        return DownloadInstallHelper.startInstall(context, info.getId(), true) == 1;
    }

    /** An app or page was opened: its event goes out with the label given, or the result event when none is. */
    public static void handleResult(String label, JSONObject extra, DownloadTaskParams params, boolean fromMarket) {
        CommonUtils.putJsonSafely(extra, "from_market", fromMarket ? 1 : 0);
        AdEventLogger.getInstance().sendEventWithExtra(label == null ? EVENT_OPEN_RESULT : label, extra, params);
    }

    public static void openDownloadPage(String label, JSONObject extra, DownloadTaskParams params, boolean fromMarket) {
        handleResult(label == null ? EVENT_OPEN_PAGE : label, extra, params, fromMarket);
    }

    /** Reports the result of a jump: its type and, on failure, its code. */
    public static void handleRecordedEvent(DownloadResult result, DownloadTaskParams params, boolean fromMarket) {
        JSONObject extra = new JSONObject();
        CommonUtils.putJsonSafely(extra, "type", result.getType());
        CommonUtils.putJsonSafely(extra, "code", result.getCode());
        handleResult(EVENT_OPEN_RESULT, extra, params, fromMarket);
    }

    /** The install prompt was confirmed: the ad's finished download is installed. */
    public static void handleAdClick(AdDownloadRecord record) {
        DownloadInstallHelper.startInstall(AdGlobals.getContext(), record.getDownloadId(), true);
    }
}
