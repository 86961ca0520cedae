package com.ss.android.downloadlib.dispatch;

/** Told whether the app that was opened took the screen. */
public interface PermissionCallback {
    void onPermissionResult(boolean flag);
}
