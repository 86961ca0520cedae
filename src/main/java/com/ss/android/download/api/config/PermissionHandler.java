package com.ss.android.download.api.config;

import android.app.Activity;

/** The ad SDK's permission requests. */
public interface PermissionHandler {
    void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
