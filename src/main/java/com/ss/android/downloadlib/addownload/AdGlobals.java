package com.ss.android.downloadlib.addownload;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ss.android.download.api.config.AdEventSender;
import com.ss.android.download.api.config.AdService;
import com.ss.android.download.api.config.AppDownloaderHook;
import com.ss.android.download.api.config.DeepLinkConfig;
import com.ss.android.download.api.config.DialogManager;
import com.ss.android.download.api.config.DownloadEventSender;
import com.ss.android.download.api.config.DownloadMonitor;
import com.ss.android.download.api.config.Encryptor;
import com.ss.android.download.api.config.EventInterceptor;
import com.ss.android.download.api.config.HttpClient;
import com.ss.android.download.api.config.ItemClickDispatcher;
import com.ss.android.download.api.config.PermissionHandler;
import com.ss.android.download.api.config.DownloadEventLogger;
import com.ss.android.download.api.config.EventSender;
import com.ss.android.download.api.config.PermissionChecker;
import com.ss.android.download.api.config.SpaceCleanCallback;
import com.ss.android.download.api.config.VersionCheckConfig;
import com.ss.android.download.api.monitor.ExceptionMonitor;
import com.ss.android.downloadlib.monitor.DownloadLogger;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import java.lang.ref.WeakReference;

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
    private static volatile PermissionHandler permissionHandler;
    private static volatile AppDownloaderHook appDownloader;
    private static volatile DeepLinkConfig deepLinkConfig;
    private static volatile ItemClickDispatcher eventDispatcher;
    private static volatile EventInterceptor eventInterceptor;
    private static volatile DownloadMonitor downloadMonitor;
    private static volatile AdEventSender adEventSender;
    private static volatile DownloadEventSender downloadEventSender;
    private static volatile AdService adService;
    private static volatile Encryptor encryptor;
    private static volatile HttpClient httpClient;
    private static WeakReference<Activity> activityRef;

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

    /** Gives the download SDK the app context of the first caller that brings one. */
    public static void initContext(Context context) {
        if (context != null && DownloadComponentManager.getAppContext() == null) {
            DownloadComponentManager.setAppContext(context.getApplicationContext());
        }
    }

    /** The library's delegate screen now in front. */
    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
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

    // The parts below are handed in by the ad SDK that embeds the library; none is here, so each stays null.
    public static PermissionHandler getPermissionHandler() {
        return permissionHandler;
    }

    public static AppDownloaderHook getAppDownloader() {
        return appDownloader;
    }

    public static DeepLinkConfig getDeepLinkConfig() {
        return deepLinkConfig;
    }

    public static ItemClickDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public static EventInterceptor getEventInterceptor() {
        return eventInterceptor;
    }

    public static DownloadMonitor getDownloadMonitor() {
        return downloadMonitor;
    }

    public static AdEventSender getAdEventSender() {
        return adEventSender;
    }

    public static DownloadEventSender getDownloadEventSender() {
        return downloadEventSender;
    }

    public static AdService getAdService() {
        return adService;
    }

    public static Encryptor getEncryptor() {
        return encryptor;
    }

    public static HttpClient getHttpClient() {
        return httpClient;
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
