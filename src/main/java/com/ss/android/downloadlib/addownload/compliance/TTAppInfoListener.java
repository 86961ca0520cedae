package com.ss.android.downloadlib.addownload.compliance;

/** Told the ad SDK server's answer about an ad's app. */
public interface TTAppInfoListener {
    void onResult(boolean success, String json);
}
