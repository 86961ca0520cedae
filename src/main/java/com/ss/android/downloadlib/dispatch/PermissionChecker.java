package com.ss.android.downloadlib.dispatch;

import android.app.ActivityManager;
import android.os.Handler;
import android.os.Looper;

/** After an app (a quick app) is opened, tells after the timeout whether this app left the foreground for it. */
public class PermissionChecker {
    private static final PermissionChecker INSTANCE = new PermissionChecker();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public void requestPermission(final PermissionCallback callback, long timeoutMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.RunningAppProcessInfo state = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(state);
                callback.onPermissionResult(state.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            }
        }, timeoutMs);
    }
}
