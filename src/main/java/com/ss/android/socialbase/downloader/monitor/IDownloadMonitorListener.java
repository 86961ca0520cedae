package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

/** Receives the download SDK's monitor events; the host app may set one. */
public interface IDownloadMonitorListener {
    void monitorEvent(String monitorType, JSONObject data, JSONObject category, JSONObject metric);
}
