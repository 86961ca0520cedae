package com.ss.android.socialbase.downloader.network;

import java.util.Map;

/** Told the response headers of a download's URL (null when the request failed). */
public interface IFetchHttpHeadInfoListener {
    void onFetchFinished(Map<String, String> headers);
}
