package com.ss.android.socialbase.appdownloader.reporting;

/** Told whether the user allowed what the SDK asked for. */
public interface DownloadCallback {
    void onAccepted();

    void onRejected();
}
