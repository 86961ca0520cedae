package com.ss.android.downloadlib.addownload.interceptor;

import com.ss.android.downloadad.api.model.AdDownloadRecord;

/** One step of the chain that may hold an ad download's event back; true when it took the event. */
public interface DownloadHandler {
    boolean handle(AdDownloadRecord adDownloadModel, int eventType, InterceptCallback callback);
}
