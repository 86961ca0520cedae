/*
 * Turns intents that carry an action and a download id into operations on that download.
 * onStartCommand hands each intent to handleIntent, which looks up the DownloadInfo and, based on
 * the action, opens the delete screen, runs the status action, hides the notification, or restarts
 * failed tasks in the background. The public static helpers work on a DownloadInfo without needing
 * the service. handleStatusAction picks pause, resume, restart or install from the numeric status
 * and calls handleClickWhenSuccess and reportDownloadedPackage for status -3. Events go to the
 * holder's DownloadActionHandler and to the download's notification listener, each only when it is
 * non-null.
 */
package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.appdownloader.reporting.DownloadActionHandler;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.depend.INotificationClickCallback;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.DownloadProcessDispatcher;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.AbsNotificationItem;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Started-only service: onBind returns null, and every start request is handled once before the
 * service stops itself.
 */
public class DownloadHandlerService extends Service {
    public static final String TAG = DownloadHandlerService.class.getSimpleName();

    /**
     * Returns true only from the restart-failed-tasks branch; every other path returns false, even
     * after handling. onStartCommand ignores the result.
     */
    private boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        // When the extra is absent the id defaults to 0, and that id is still used for the
        // listener, setting and info lookups below.
        int id = intent.getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        intent.getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        DownloadActionHandler appDownloadActionHandler = AppDownloaderHolder.getInstance().getActionHandler();
        IDownloadNotificationEventListener downloadNotificationEventListener = Downloader.getInstance(this).getDownloadNotificationEventListener(id);
        boolean isClick = intent.getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        // This runs before the info lookup, so a click with this setting equal to 1 cancels the
        // notification even when no DownloadInfo exists for the id.
        if (isClick && DownloadSetting.obtain(id).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1) {
            DownloadNotificationManager.getInstance().cancelNotification(id);
        }
        DownloadInfo info = Downloader.getInstance(this).getDownloadInfo(id);
        if (info == null) {
            return false;
        }
        // Actions are compared in order and the first match wins; an unmatched action falls
        // through to return false.
        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            handleNotificationClick(info, appDownloadActionHandler, downloadNotificationEventListener);
        } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            handleStatusAction(this, info, appDownloadActionHandler, downloadNotificationEventListener);
        } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // A download with status 0 is left untouched and its notification is kept.
            if (info.getStatus() == 0) {
                return false;
            }
            handleStatusAction(this, info, appDownloadActionHandler, downloadNotificationEventListener);
            // The notification is removed only when the download is over and the setting (default
            // 0) is 0. Even then, a download with status -1 keeps it when the retry setting is at
            // least 2. Example: over, setting 0, status -1, retry setting 3 gives autoRetry true,
            // so nothing is hidden.
            boolean downloadOverStatus = info.isDownloadOverStatus();
            boolean hideWhenDownloadOver;
            if (!downloadOverStatus) {
                hideWhenDownloadOver = false;
            } else {
                hideWhenDownloadOver = DownloadSetting.obtain(id).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 0;
            }
            if (hideWhenDownloadOver) {
                boolean autoRetry;
                if (!(DownloadSetting.obtain(id).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) >= 2 && info.getStatus() == -1)) {
                    autoRetry = false;
                } else {
                    autoRetry = true;
                }
                if (!autoRetry) {
                    DownloadNotificationManager.getInstance().hideNotification(id);
                    DownloadNotificationManager.getInstance().cancelNotification(id);
                }
            }
        } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            showDeleteActivity(info, appDownloadActionHandler, downloadNotificationEventListener);
        } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            DownloadNotificationManager.getInstance().hideNotification(id);
        } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) || action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            DownloadComponentManager.getCPUThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> mimeTypes = new ArrayList<>();
                        // The two MIME types form the filter passed to
                        // restartAllFailedDownloadTasks.
                        mimeTypes.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        mimeTypes.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        Downloader.getInstance(DownloadComponentManager.getAppContext()).restartAllFailedDownloadTasks(mimeTypes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Opens the delete screen for the download, hides its notification, then reports event 7 to
     * whichever receivers are non-null.
     */
    private void showDeleteActivity(@NonNull DownloadInfo info, DownloadActionHandler appDownloadActionHandler, IDownloadNotificationEventListener downloadNotificationEventListener) {
        int downloadId = info.getId();
        Intent deleteIntent = new Intent(this, DownloadTaskDeleteActivity.class);
        deleteIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadId);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
        // activity from a non-activity context such as a service.
        deleteIntent.addFlags(268435456);
        startActivity(deleteIntent);
        DownloadNotificationManager.getInstance().hideNotification(downloadId);
        // The time is refreshed before reporting, so both receivers get the updated download time.
        info.updateDownloadTime();
        if (appDownloadActionHandler != null) {
            appDownloadActionHandler.notifyEvent(downloadId, 7, "", info.getStatus(), info.getDownloadTime());
        }
        if (downloadNotificationEventListener != null) {
            downloadNotificationEventListener.onNotificationEvent(7, info, "", "");
        }
    }

    /**
     * The registered click callback gets the first chance to consume the click. If it returns
     * true, nothing else happens. If it is absent, returns false or throws, this falls back to the
     * same steps as showDeleteActivity.
     */
    private void handleNotificationClick(@NonNull DownloadInfo info, DownloadActionHandler appDownloadActionHandler, IDownloadNotificationEventListener downloadNotificationEventListener) {
        int downloadId = info.getId();
        boolean stopped = false;
        INotificationClickCallback notificationClickCallback = DownloadProcessDispatcher.getInstance().getNotificationClickCallback(downloadId);
        if (notificationClickCallback != null) {
            try {
                stopped = notificationClickCallback.onClickWhenUnSuccess(info);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        if (!stopped) {
            Intent intent = new Intent(this, DownloadTaskDeleteActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadId);
            intent.addFlags(268435456);
            startActivity(intent);
            DownloadNotificationManager.getInstance().hideNotification(downloadId);
            info.updateDownloadTime();
            if (appDownloadActionHandler != null) {
                appDownloadActionHandler.notifyEvent(downloadId, 7, "", info.getStatus(), info.getDownloadTime());
            }
            if (downloadNotificationEventListener != null) {
                downloadNotificationEventListener.onNotificationEvent(7, info, "", "");
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stores the service as the shared context. Later code reads it through getAppContext, for
        // example the executor tasks and the install path in handleStatusAction.
        DownloadComponentManager.setAppContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        super.onStartCommand(intent, i, i2);
        if (Logger.debug()) {
            Logger.d(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Handling is synchronous apart from work posted to the executor, so stopping right away
        // does not cut off that queued work.
        handleIntent(intent);
        stopSelf();
        // 2 is START_NOT_STICKY, so the system does not recreate the service with a null intent
        // after killing it.
        return 2;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Clears the pause-reserve-on-Wi-Fi flag only when the device is on Wi-Fi and the flag is set;
     * otherwise the info is left as is.
     */
    public static void stopPauseReserveOnWifi(Context applicationContext, DownloadInfo info) {
        if (DownloadUtils.isWifi(applicationContext.getApplicationContext()) && info.isPauseReserveOnWifi()) {
            info.stopPauseReserveOnWifi();
        }

    }

    /**
     * Does nothing when info is null or when both receivers are null. The work runs on the CPU
     * executor because reading package info means parsing the saved file.
     */
    public static void reportDownloadedPackage(final Context context, final DownloadActionHandler appDownloadActionHandler, final DownloadInfo info) {
        if (info == null) {
            return;
        }
        final IDownloadNotificationEventListener downloadNotificationEventListener = Downloader.getInstance(context).getDownloadNotificationEventListener(info.getId());
        if (appDownloadActionHandler != null || downloadNotificationEventListener != null) {
            DownloadComponentManager.getCPUThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    File file;
                    try {
                        file = new File(info.getSavePath(), info.getName());
                        // A missing file ends the task with no event sent.
                        if (!file.exists()) {
                            return;
                        }
                        // Stays empty when the app context is null or the package info cannot be
                        // read, and is then reported as an empty package name.
                        String packageName = "";
                        try {
                            Context appContext = DownloadComponentManager.getAppContext();
                            PackageInfo packageInfo;
                            if (appContext != null) {
                                packageInfo = DownloadInstallHelper.getApkPackageInfo(info, file);
                                if (packageInfo != null) {
                                    packageName = packageInfo.packageName;
                                }
                            }
                            if (appDownloadActionHandler != null) {
                                // Event 3 is always reported with status -3, whatever the info's
                                // current status is.
                                appDownloadActionHandler.notifyEvent(info.getId(), 3, packageName, -3, info.getDownloadTime());
                            }
                            if (downloadNotificationEventListener != null) {
                                downloadNotificationEventListener.onNotificationEvent(3, info, packageName, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }

    /**
     * When callClickCallback is false, the callback is skipped and installation is always
     * attempted. When it is true, a callback returning true blocks installation; an exception or
     * missing info lets it proceed.
     */
    public static void handleClickWhenSuccess(Context context, int downloadId, boolean callClickCallback) {
        boolean stopped = false;
        if (callClickCallback) {
            INotificationClickCallback notificationClickCallback = DownloadProcessDispatcher.getInstance().getNotificationClickCallback(downloadId);
            if (notificationClickCallback != null) {
                try {
                    DownloadInfo info = Downloader.getInstance(context).getDownloadInfo(downloadId);
                    if (info != null) {
                        stopped = notificationClickCallback.onClickWhenSuccess(info);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        if (!stopped) {
            int ret = DownloadInstallHelper.startInstall(context, downloadId, true);
            // A result of 0 from startInstall shows a short toast (duration 0 is
            // Toast.LENGTH_SHORT).
            if (ret == 0) {
                Toast.makeText(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0).show();
            }

        }
    }

    /**
     * Only for the matching MIME type, a registered callback can consume the action when the app
     * is already installed. isAppInstalled is checked only when a callback exists, and
     * onClickWhenInstalled is called only when the app is installed.
     */
    public static void handleStatusAction(Context context, DownloadInfo info, DownloadActionHandler appDownloadActionHandler, IDownloadNotificationEventListener downloadNotificationEventListener) {
        int downloadId = info.getId();
        INotificationClickCallback notificationClickCallback = DownloadProcessDispatcher.getInstance().getNotificationClickCallback(downloadId);
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(info.getMimeType())) {
            boolean stopped = false;
            if (!(notificationClickCallback == null || !DownloadInstallHelper.isAppInstalled(context, info) || !notificationClickCallback.onClickWhenInstalled(info))) {
                stopped = true;
            }
            if (stopped) {
                return;
            }
        }
        switch (info.getStatus()) {
            case -4:
            case -1:
                // For statuses -4 and -1, the Wi-Fi-only flag is cleared before restarting when
                // the setting is at least 2.
                if (DownloadSetting.obtain(downloadId).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) >= 2 && info.isOnlyWifi()) {
                    info.setOnlyWifi(false);
                }
                Downloader.getInstance(context).restart(downloadId);
                return;
            case -3:
                // Uses the context stored in onCreate rather than the caller's context. The
                // install attempt and the package report run in this order.
                handleClickWhenSuccess(DownloadComponentManager.getAppContext(), downloadId, true);
                reportDownloadedPackage(context, appDownloadActionHandler, info);
                boolean hide = true;
                // The setting defaults to 1, so by default the notification is hidden. Only when
                // it is 0 and a notification item exists is the click recorded and the item
                // refreshed to -3 and kept.
                if (DownloadSetting.obtain(downloadId).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1) == 0) {
                    AbsNotificationItem notificationItem = DownloadNotificationManager.getInstance().getNotificationItem(downloadId);
                    if (notificationItem != null) {
                        notificationItem.recordClickInstall();
                        notificationItem.refreshStatus(-3, null, false, true);
                        hide = false;
                    }
                }
                if (hide) {
                    DownloadNotificationManager.getInstance().hideNotification(downloadId);
                    return;
                }
                return;
            case -2:
                // Resumes the existing task when the dispatcher allows it; otherwise starts it
                // again through DownloadInstallHelper. Either way, event 6 is reported.
                if (DownloadProcessDispatcher.getInstance().canResume(downloadId)) {
                    Downloader.getInstance(context).resume(downloadId);
                } else {
                    DownloadInstallHelper.startDownloadTask(info, true, false);
                }
                if (appDownloadActionHandler != null) {
                    appDownloadActionHandler.notifyEvent(downloadId, 6, "", info.getStatus(), info.getDownloadTime());
                }
                if (downloadNotificationEventListener != null) {
                    downloadNotificationEventListener.onNotificationEvent(6, info, "", "");
                    return;
                }
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Statuses 1 to 5 are paused, the pause-reserve-on-Wi-Fi flag is cleared when on
                // Wi-Fi, and event 5 is reported.
                Downloader.getInstance(context).pause(downloadId);
                stopPauseReserveOnWifi(context, info);
                if (appDownloadActionHandler != null) {
                    appDownloadActionHandler.notifyEvent(downloadId, 5, "", info.getStatus(), info.getDownloadTime());
                }
                if (downloadNotificationEventListener != null) {
                    downloadNotificationEventListener.onNotificationEvent(5, info, "", "");
                    return;
                }
                return;
            // Any other status, including 0, leads to no action after the MIME-type check.
            default:
                break;
        }
    }
}
