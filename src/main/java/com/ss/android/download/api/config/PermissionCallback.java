package com.ss.android.download.api.config;

/** Told whether the permissions a download asked for were granted. */
public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
