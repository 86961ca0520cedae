package com.ss.android.download.api.config;

import android.content.Context;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

/** The ad SDK's sender of download funnel events. */
public interface DownloadEventSender {
    void sendEvent(Context context, DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller,
                   String label, int type);
}
