package com.ss.android.downloadlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.DownloadActionHandler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad download library's dispatcher: keeps one {@link DownloadActionHandler} per download URL,
 * binds the buttons that show a download to it and hands clicks on to it.
 */
public class DownloadDispatcher {
    private static volatile DownloadDispatcher instance;
    private final Map<String, DownloadActionHandler> handlers = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long minTimestamp = System.currentTimeMillis();

    public static DownloadDispatcher get(Context context) {
        return getInstance(context);
    }

    public static DownloadDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDispatcher.class) {
                if (instance == null) {
                    if (context != null) {
                        AdGlobals.initContext(context);
                    }
                    instance = new DownloadDispatcher();
                }
            }
        }
        return instance;
    }

    public static DownloadDispatcher getInstance() {
        return getInstance(null);
    }

    /** Binds a listener (under its key) to the download of the model, making its handler if there is none. */
    public void bind(Context context, int hashCode, DownloadStatusChangeListener listener, DownloadModel model) {
        if (model == null || TextUtils.isEmpty(model.getDownloadUrl())) {
            return;
        }
        DownloadActionHandler actionHandler = handlers.get(model.getDownloadUrl());
        if (actionHandler == null) {
            actionHandler = new DownloadActionHandler();
            handlers.put(model.getDownloadUrl(), actionHandler);
        }
        actionHandler.withContext(context).addStatusListener(hashCode, listener).withModel(model).attach();
    }

    public void action(String url, int action) {
        action(url, 0L, action, null, null, null);
    }

    public void action(String url, long downloadId, int action, DownloadEventConfig eventConfig, DownloadController controller) {
        action(url, downloadId, action, eventConfig, controller, null);
    }

    /** Hands a click (1 item, 2 button) on the download of the URL to its handler. */
    public void action(String url, long downloadId, int action, DownloadEventConfig eventConfig,
                       DownloadController controller, IDownloadButtonClickListener clickListener) {
        DownloadActionHandler actionHandler = getActionHandler(url);
        if (actionHandler == null) {
            return;
        }
        if (downloadId != 0L) {
            actionHandler.setDownloadId(downloadId);
        }
        if (eventConfig != null) {
            actionHandler.withEventConfig(eventConfig);
        }
        if (controller != null) {
            actionHandler.withController(controller);
        }
        actionHandler.setButtonClickListener(clickListener).startDownload(action);
    }

    public DownloadActionHandler getActionHandler(String url) {
        return TextUtils.isEmpty(url) ? null : handlers.get(url);
    }

    public Handler getHandler() {
        return handler;
    }

    public DownloadInfo getDownloadInfo(String url) {
        DownloadActionHandler actionHandler = getActionHandler(url);
        return actionHandler == null ? null : actionHandler.downloadInfo;
    }

    /** Only downloads finished after this time count for the install reminder. */
    public long getMinTimestamp() {
        return minTimestamp;
    }

    public void markDialogShown() {
        minTimestamp = System.currentTimeMillis();
    }
}
