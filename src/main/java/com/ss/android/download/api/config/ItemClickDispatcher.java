package com.ss.android.download.api.config;

import android.content.Context;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

/** The ad SDK's handling of a click on an ad item whose download needs no start (it opens the ad's page). */
public interface ItemClickDispatcher {
    void dispatch(Context context, DownloadModel model, DownloadController controller, DownloadEventConfig eventConfig);
}
