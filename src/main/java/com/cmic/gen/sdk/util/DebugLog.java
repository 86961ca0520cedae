/*
 * Static wrappers over android.util.Log that write error and debug lines only while debugEnabled
 * is set through setDebug, with a prefix from StringDecryptor on each tag.
 */
package com.cmic.gen.sdk.util;

import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

public class DebugLog {
    public static final DebugLog INSTANCE = new DebugLog();
    public static boolean debugEnabled = false;

    public static void logError(String tag, String message) {
        if (debugEnabled) {
            // Appending an empty string turns a null message into the text "null", so Log never
            // gets a null message.
            Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag, message + "");
        }

    }

    public static void setDebug(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void logDebug(String tag, String message) {
        if (debugEnabled) {
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag, message + "");
        }

    }
}
