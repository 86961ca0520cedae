package com.ss.android.downloadlib.addownload.interceptor;

import android.content.Context;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.WifiReserveHandler;
import com.ss.android.socialbase.downloader.downloader.Downloader;

/** The step of the chain that always runs: a download paused on mobile data may be reserved for Wi-Fi. */
public class DefaultDownloadHandler implements DownloadHandler {
    @Override
    public boolean handle(AdDownloadRecord record, int status, InterceptCallback callback) {
        return WifiReserveHandler.reserveOnWifi(record,
                Downloader.getInstance((Context) null).getDownloadInfo(record.getDownloadId()), status, callback);
    }
}
