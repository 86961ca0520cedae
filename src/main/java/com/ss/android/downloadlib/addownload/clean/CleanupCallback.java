package com.ss.android.downloadlib.addownload.clean;

/** Told when the wait for space or Wi-Fi that an ad download is kept for is called off. */
public abstract class CleanupCallback {
    public void onCanceled() {
    }
}
