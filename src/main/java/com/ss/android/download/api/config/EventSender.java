package com.ss.android.download.api.config;

import org.json.JSONObject;

/** Sends the ad download library's own monitor events. */
public interface EventSender {
    void sendEvent(String event, int level, JSONObject json);
}
