package com.ss.android.download.api.config;

import android.content.Context;

import com.ss.android.download.api.download.DownloadModel;

import org.json.JSONObject;

/** The ad SDK's sender of ad events the library raises. */
public interface AdEventSender {
    void sendEvent(int type, Context context, DownloadModel model, String label, JSONObject extra, int from);
}
