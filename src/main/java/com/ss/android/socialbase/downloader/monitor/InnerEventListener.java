package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

/** Receives the download SDK's events of one download. */
public interface InnerEventListener {
    void onEvent(int downloadId, String event, JSONObject extraJson);

    void onUnityEvent(int downloadId, String event, JSONObject jsonObject);
}
