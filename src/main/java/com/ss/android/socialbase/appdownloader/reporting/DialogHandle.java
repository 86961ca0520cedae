package com.ss.android.socialbase.appdownloader.reporting;

/** A dialog built by an AlertBuilder. */
public interface DialogHandle {
    void show();

    boolean isShowing();
}
