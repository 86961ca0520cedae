package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.monitor.IDownloadMonitorListener;
import com.ss.android.socialbase.downloader.monitor.InnerEventListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/** The download SDK's shared parts; its context is set by the SDK's handler service when it starts. */
public class DownloadComponentManager {
    private static volatile Context appContext;
    private static volatile ExecutorService cpuExecutor;
    private static volatile ExecutorService ioExecutor;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static synchronized ExecutorService getCPUThreadExecutor() {
        if (cpuExecutor == null) {
            cpuExecutor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        }
        return cpuExecutor;
    }

    public static synchronized ExecutorService getIOThreadExecutor() {
        if (ioExecutor == null) {
            ioExecutor = Executors.newCachedThreadPool();
        }
        return ioExecutor;
    }

    public static void submitIOTask(Runnable task) {
        getIOThreadExecutor().execute(task);
    }

    public static void ensureOPPO() {
        DownloadConstants.UPPER_OPPO = "OPPO";
        DownloadConstants.LOWER_OPPO = "oppo";
    }

    /** The host app hands in no monitor. */
    public static IDownloadMonitorListener getDownloadMonitorListener() {
        return null;
    }

    /** The SDK's events go to its debug log: the ad-app event listener is not handed in. */
    public static InnerEventListener getEventListener() {
        return new InnerEventListener() {
            @Override
            public void onEvent(int downloadId, String event, JSONObject extraJson) {
                Logger.d("download " + downloadId + " event " + event + " " + extraJson);
            }

            @Override
            public void onUnityEvent(int downloadId, String event, JSONObject jsonObject) {
                onEvent(downloadId, event, jsonObject);
            }
        };
    }
}
