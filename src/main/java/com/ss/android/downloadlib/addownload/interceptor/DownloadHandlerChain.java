/*
 * Runs an ad download through an ordered list of interceptors before letting it proceed. A lazily
 * created singleton holds four handlers; handle asks them in turn and stops at the first that
 * returns true, which then takes over resuming the download. When no handler claims it, or the
 * download is absent or has a different MIME type, callback.proceed is called directly.
 */
package com.ss.android.downloadlib.addownload.interceptor;

import android.content.Context;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class DownloadHandlerChain {
    public static DownloadHandlerChain instance = null;

    public List<DownloadHandler> handlers;

    public DownloadHandlerChain() {
        handlers = new ArrayList<>();
        handlers.add(new TimeWindowHandler());
        handlers.add(new DefaultDownloadHandler());
        handlers.add(new ProgressPromptHandler());
        handlers.add(new DataSizeHandler());
    }

    /**
     * The null check is repeated inside the lock so a thread that waited on it does not build a
     * second chain.
     */
    public static DownloadHandlerChain getInstance() {
        if (instance == null) {
            synchronized (DownloadHandlerChain.class) {
                if (instance == null) {
                    instance = new DownloadHandlerChain();
                }
            }
        }
        return instance;
    }

    public void handle(AdDownloadRecord adDownloadModel, int eventType, InterceptCallback callback) {
        if (handlers == null || handlers.size() == 0 || adDownloadModel == null) {
            callback.proceed(adDownloadModel);
            return;
        }

        DownloadInfo downloadInfo = Downloader.getInstance((Context) null)
                .getDownloadInfo(adDownloadModel.getDownloadId());
        if (downloadInfo == null ||
                !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(downloadInfo.getMimeType())) {
            callback.proceed(adDownloadModel);
            return;
        }

        DownloadSetting downloadSetting = DownloadSetting.obtain(adDownloadModel.getDownloadId());
        boolean newDialogEnabled = downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1;

        // Unless the setting is on, only the default handler is consulted
        for (DownloadHandler handler : handlers) {
            // With the setting off, the instanceof test skips every handler except
            // DefaultDownloadHandler; a handler returning true ends the loop without proceed being
            // called here.
            if ((newDialogEnabled || handler instanceof DefaultDownloadHandler) && handler.handle(adDownloadModel, eventType, callback)) {
                return;
            }
        }
        callback.proceed(adDownloadModel);
    }
}
