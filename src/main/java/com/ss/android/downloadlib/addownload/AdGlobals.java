package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ss.android.download.api.config.DialogManager;
import com.ss.android.download.api.config.DownloadEventLogger;
import com.ss.android.download.api.config.EventSender;
import com.ss.android.download.api.config.PermissionChecker;
import com.ss.android.download.api.config.SpaceCleanCallback;
import com.ss.android.download.api.config.VersionCheckConfig;
import com.ss.android.download.api.monitor.ExceptionMonitor;
import com.ss.android.downloadlib.monitor.DownloadLogger;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import org.json.JSONObject;

/**
 * The ad download library's shared parts. The ad SDK that would hand in its settings, event
 * logger, space-clean callback and dialogs is not rebuilt: its settings read as empty,
 * the library's own sender puts its events in the log, and a part the SDK would hand in stays
 * unset until one is handed in. Its context is the download SDK's.
 */
public class AdGlobals {
    private static final String TAG = "AdDownload";
    private static final AdGlobals INSTANCE = new AdGlobals();
    private static final JSONObject SETTINGS = new JSONObject();
    private static volatile DownloadEventLogger eventLogger;
    private static volatile SpaceCleanCallback downloadCallback;
    private static volatile DialogManager dialogManager;

    public static AdGlobals getInstance() {
        return INSTANCE;
    }

    public void logException(Throwable t, String message) {
        Log.w(TAG, message, t);
    }

    public static ExceptionMonitor getExceptionMonitor() {
        return getMonitor();
    }

    public static ExceptionMonitor getMonitor() {
        return DownloadLogger.getInstance();
    }

    /** The app context the download SDK holds. */
    public static Context getContext() {
        return DownloadComponentManager.getAppContext();
    }

    /** The ad SDK's settings; its settings server is not rebuilt. */
    public static JSONObject getSettings() {
        return SETTINGS;
    }

    public static EventSender getEventSender() {
        return new EventSender() {
            @Override
            public void sendEvent(String event, int level, JSONObject json) {
                Log.d(TAG, event + " " + level + " " + json);
            }
        };
    }

    public static DownloadEventLogger getEventLogger() {
        return eventLogger;
    }

    public static void setEventLogger(DownloadEventLogger logger) {
        eventLogger = logger;
    }

    public static SpaceCleanCallback getDownloadCallback() {
        return downloadCallback;
    }

    public static DialogManager getDialogManager() {
        return dialogManager;
    }

    /** The ad SDK hands in no version check: an installed app counts whatever its version. */
    public static VersionCheckConfig getVersionCheckConfig() {
        return null;
    }

    public static PermissionChecker getPermissionChecker() {
        return new PermissionChecker() {
            @Override
            public boolean hasPermission(Context context, String permission) {
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
        };
    }
}
