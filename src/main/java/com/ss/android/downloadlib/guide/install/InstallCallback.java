package com.ss.android.downloadlib.guide.install;

/** Run by the delegate screen when it is asked to go on with an install. */
public interface InstallCallback {
    void invoke();
}
