package com.ss.android.downloadlib.addownload.interceptor;

import com.ss.android.downloadad.api.model.AdDownloadRecord;

/** Lets an ad download's event go on once no handler holds it back. */
public interface InterceptCallback {
    void proceed(AdDownloadRecord adDownloadModel);
}
