package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.downloadlib.handler.DownloadEventListener;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.impls.DefaultDownloadCache;
import com.ss.android.socialbase.downloader.monitor.IDownloadMonitorListener;
import com.ss.android.socialbase.downloader.monitor.InnerEventListener;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The download SDK's shared parts; its context is set by the SDK's handler service when it starts. */
public class DownloadComponentManager {
    private static volatile Context appContext;
    private static volatile ExecutorService cpuExecutor;
    private static volatile ExecutorService ioExecutor;
    private static final InnerEventListener EVENT_LISTENER = new DownloadEventListener();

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

    public static IDownloadCache getDownloadCache() {
        return new DefaultDownloadCache(Downloader.getInstance(appContext));
    }

    /**
     * Opens a GET request to the url with the given "name: value" headers; null when it can't be
     * opened. The first two arguments (whether a head request may be reused, the retry count) are
     * not used: each call opens a new connection once.
     */
    public static IDownloadHttpConnection downloadWithConnection(boolean reuseHead, int retryCount, String url, List<String> headers) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null) {
                for (String header : headers) {
                    int colon = header.indexOf(':');
                    if (colon > 0) {
                        connection.setRequestProperty(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                    }
                }
            }
            return new IDownloadHttpConnection() {
                @Override
                public int getResponseCode() throws IOException {
                    return connection.getResponseCode();
                }

                @Override
                public InputStream getInputStream() throws IOException {
                    return connection.getInputStream();
                }
            };
        } catch (IOException e) {
            return null;
        }
    }

    /** The host app hands in no monitor. */
    public static IDownloadMonitorListener getDownloadMonitorListener() {
        return null;
    }

    /** The SDK's events go to the ad download library's listener, which reports those of ad downloads. */
    public static InnerEventListener getEventListener() {
        return EVENT_LISTENER;
    }
}
