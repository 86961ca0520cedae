/*
 * Turns the result of a permission request into funnel reports and fallback actions for a download
 * model. waitForPermission asks PermissionChecker with a timeout from settings, and the callback
 * hands the granted flag to handleDownloadEvent together with the original event id and model.
 * pendingTasks holds deferred Runnables keyed by model id. For event 7 the entry is removed, and
 * it is run on the dispatcher handler only when permission is refused.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.DownloadDispatcher;
import com.ss.android.downloadlib.dispatch.PermissionCallback;
import com.ss.android.downloadlib.dispatch.PermissionChecker;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadEventHandler2 {
    public static String eventTag = "";
    public static volatile DownloadEventHandler2 instance = null;
    /**
     * Keyed by the model id from DownloadModel.getId(). The concurrent map allows removal from
     * whatever thread the permission callback arrives on.
     */
    public ConcurrentHashMap<Long, Runnable> pendingTasks = null;

    public DownloadEventHandler2() {
        pendingTasks = new ConcurrentHashMap<>();
    }

    public static DownloadEventHandler2 getInstance() {
        if (instance == null) {
            synchronized (DownloadEventHandler2.class) {
                if (instance == null) {
                    instance = new DownloadEventHandler2();
                }
            }
        }
        return instance;
    }

    /**
     * Falls back to 1200 when the settings key is absent.
     */
    public long getTimeout() {
        return AdGlobals.getSettings().optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1200L);
    }

    public void waitForPermission(final DownloadActionHandler actionHandler, final int eventId, final DownloadModel downloadModel) {
        PermissionChecker.getInstance().requestPermission(new PermissionCallback() {
            @Override
            public void onPermissionResult(boolean flag) {
                handleDownloadEvent(actionHandler, flag, eventId, downloadModel);
            }
        }, getTimeout());
    }

    /**
     * Ad models get funnel type 3 before branching, whatever the event id. Event 4 reports with
     * code 2, and on refusal calls finishStart(false). Event 5 reports with code 1, and on refusal
     * calls clickStart(false). Event 7 also reports with code 1. Any other id does nothing
     * further.
     */
    public void handleDownloadEvent(DownloadActionHandler actionHandler, boolean flag, int eventId, DownloadModel downloadModel) {
        if (downloadModel instanceof AdDownloadModel) {
            ((AdDownloadModel) downloadModel).setFunnelType(3);
        }
        long modelId = downloadModel.getId();
        switch (eventId) {
            case 4:
                if (flag) {
                    reportFunnel(modelId, true, 2);
                    return;
                }
                reportFunnel(modelId, false, 2);
                actionHandler.finishStart(false);
                return;
            case 5:
                if (flag) {
                    reportFunnel(modelId, true, 1);
                    return;
                }
                reportFunnel(modelId, false, 1);
                actionHandler.clickStart(false);
                return;
            case 7:
                // The entry is removed before the flag is tested, so it leaves the map in both
                // outcomes. When permission is granted the task is simply discarded.
                Runnable task = pendingTasks.remove(Long.valueOf(modelId));
                if (flag) {
                    AdEventLogger.getInstance().sendQuickAppFunnelType(modelId, 1);
                    reportFunnel(modelId, true, 1);
                    return;
                }
                if (task != null) {
                    DownloadDispatcher.getInstance().getHandler().post(task);
                }
                reportFunnel(modelId, false, 1);
                return;
            default:
                return;
        }
    }

    /**
     * Every result sends a quick-app funnel event. Only a true flag also sends a download event
     * with type 3 and all other arguments null.
     */
    private void reportFunnel(long modelId, boolean flag, int eventId) {
        AdEventLogger.getInstance().sendQuickAppFunnel(modelId, flag, eventId);
        if (flag) {
            AdGlobals.getDownloadEventSender().sendEvent(null, null, null, null, null, 3);
        }
    }

    /**
     * A null info counts as unstarted. Otherwise only status 0 or -4 qualify, so for example
     * status 3 returns false.
     */
    public static boolean isUnstarted(DownloadInfo info) {
        if (info == null) {
            return true;
        }
        return info.getStatus() == 0 || info.getStatus() == -4;
    }
}
