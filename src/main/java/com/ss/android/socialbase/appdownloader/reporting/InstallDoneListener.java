package com.ss.android.socialbase.appdownloader.reporting;

/** Called when a host app's install manager lets the install go on. */
public interface InstallDoneListener {
    void onDone();
}
