package com.ss.android.downloadlib.helper;

import com.ss.android.download.api.config.PermissionCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the callbacks of permission requests the delegate screen makes, by the function that asked. */
public class PermissionHelper {
    private static final Map<String, PermissionCallback> CALLBACKS = new ConcurrentHashMap<>();

    public static void register(String function, PermissionCallback callback) {
        CALLBACKS.put(function, callback);
    }

    public static void notifyGranted(String function) {
        PermissionCallback callback = CALLBACKS.remove(function);
        if (callback != null) {
            callback.onGranted();
        }
    }

    public static void notifyDenied(String function, String permission) {
        PermissionCallback callback = CALLBACKS.remove(function);
        if (callback != null) {
            callback.onDenied(permission);
        }
    }
}
