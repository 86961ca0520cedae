package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import com.ss.android.socialbase.appdownloader.reporting.DialogProvider;
import com.ss.android.socialbase.appdownloader.reporting.DownloadActionHandler;
import com.ss.android.socialbase.appdownloader.reporting.FileUriProvider;
import com.ss.android.socialbase.appdownloader.reporting.InstallManager;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-download side of the SDK: starts download tasks and holds the parts a host app may hand
 * in (dialogs, install handling, reporting). This app hands none in, so each of those stays unset
 * and the SDK's own default path runs.
 */
public class AppDownloaderHolder {
    private static final AppDownloaderHolder INSTANCE = new AppDownloaderHolder();

    private DialogProvider dialogProvider;
    private DownloadActionHandler actionHandler;
    private FileUriProvider fileUriProvider;
    private InstallManager installManager;
    private OpenInstallerListener openInstallerListener;
    private InstallReporter installReporter;
    private AppInstaller appInstaller;
    private NotificationBuilderProvider notificationBuilderProvider;
    private String notificationChannelId;

    public interface OpenInstallerListener {
        void onOpenInstaller(DownloadInfo info, String extra);
    }

    public interface InstallReporter {
        void report(DownloadInfo info, BaseException error, int code);
    }

    public interface AppInstaller {
        boolean installApp(Intent intent);
    }

    public interface NotificationBuilderProvider {
        NotificationCompat.Builder createNotificationBuilder(Context context, String channelId);
    }

    public static AppDownloaderHolder getInstance() {
        return INSTANCE;
    }

    /** Starts the task on the SDK's engine; returns its download id. */
    public int addDownloadTask(DownloadTaskBuilder task) {
        Context context = task.context != null ? task.context : DownloadComponentManager.getAppContext();
        return Downloader.getInstance(context).download(task);
    }

    /** A click on a download that is there: a running one pauses, a stopped one goes on, a finished one installs. */
    public void resumeFromStatus(Context context, int id, int status) {
        Downloader downloader = Downloader.getInstance(context);
        if (status == DownloadStatus.SUCCESSED) {
            DownloadInstallHelper.startInstall(context, id, true);
        } else if (DownloadStatus.isDownloading(status)) {
            downloader.pause(id);
        } else if (status == DownloadStatus.PAUSED || status == DownloadStatus.FAILED) {
            downloader.resume(id);
        } else {
            downloader.restart(id);
        }
    }

    /** The download of the URL the engine holds, if any. */
    public DownloadInfo queryInfo(Context context, String url) {
        for (DownloadInfo info : getAllDownloadInfos(context)) {
            if (TextUtils.equals(url, info.getUrl())) {
                return info;
            }
        }
        return null;
    }

    /** The app's own FileProvider (see the manifest). */
    /** Every download the SDK's engine holds. */
    public List<DownloadInfo> getAllDownloadInfos(Context context) {
        SparseArray<DownloadInfo> map = Downloader.getInstance(context).getDownloadInfoMap();
        List<DownloadInfo> infos = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {
            infos.add(map.valueAt(i));
        }
        return infos;
    }

    public String getFileProviderAuthority() {
        Context context = DownloadComponentManager.getAppContext();
        return context == null ? null : context.getPackageName() + ".fileprovider";
    }

    public DialogProvider getDialogProvider() {
        return dialogProvider;
    }

    public DownloadActionHandler getActionHandler() {
        return actionHandler;
    }

    public FileUriProvider getFileUriProvider() {
        return fileUriProvider;
    }

    public InstallManager getInstallManager() {
        return installManager;
    }

    public OpenInstallerListener getOpenInstallerListener() {
        return openInstallerListener;
    }

    public InstallReporter getInstallReporter() {
        return installReporter;
    }

    public AppInstaller getAppInstaller() {
        return appInstaller;
    }

    public NotificationBuilderProvider getNotificationBuilderProvider() {
        return notificationBuilderProvider;
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    public boolean useExtraPackageFlags() {
        return false;
    }
}
