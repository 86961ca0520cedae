package com.ss.android.downloadlib.addownload;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadPersistence;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskParams;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.helper.JumpHelper;
import com.ss.android.downloadlib.helper.PermissionHelper;
import com.ss.android.downloadlib.helper.WeakHandler;
import com.ss.android.socialbase.appdownloader.AppDownloaderHolder;
import com.ss.android.socialbase.appdownloader.DownloadTaskBuilder;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The start-and-status core of one bound ad download: starts its task on the SDK's engine, asks
 * for the storage permission, opens the app when it is installed, and turns the engine's updates
 * into the calls its listeners get.
 */
public class DownloadActions {
    private final DownloadActionHandler actionHandler;
    private long downloadId;
    private DownloadInfo downloadInfo;

    public DownloadActions(DownloadActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    private static final String KEY_STATUS = "status";
    private static final String KEY_CUR_BYTES = "cur_bytes";

    /** Hands every engine update of a download to the main thread as message 3, with its status and bytes at that time. */
    public static class MainThreadListener implements IDownloadListener {
        private final WeakHandler handler;

        public MainThreadListener(WeakHandler handler) {
            this.handler = handler;
        }

        private void post(DownloadInfo info) {
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = info;
            Bundle data = new Bundle();
            data.putInt(KEY_STATUS, info.getStatus());
            data.putLong(KEY_CUR_BYTES, info.getCurBytes());
            msg.setData(data);
            handler.sendMessage(msg);
        }

        @Override
        public void onProgress(DownloadInfo info) {
            post(info);
        }

        @Override
        public void onSuccessed(DownloadInfo info) {
            post(info);
        }

        @Override
        public void onFailed(DownloadInfo info, BaseException e) {
            post(info);
        }

        @Override
        public void onPause(DownloadInfo info) {
            post(info);
        }

        @Override
        public void onCanceled(DownloadInfo info) {
            post(info);
        }
    }

    /** The listeners a handler holds, strong or soft. */
    @SuppressWarnings("unchecked")
    public static List<DownloadStatusChangeListener> snapshotListeners(Map<Integer, Object> listeners) {
        List<DownloadStatusChangeListener> list = new ArrayList<>();
        for (Object value : listeners.values()) {
            if (value instanceof DownloadStatusChangeListener) {
                list.add((DownloadStatusChangeListener) value);
            } else if (value instanceof SoftReference) {
                Object listener = ((SoftReference<Object>) value).get();
                if (listener instanceof DownloadStatusChangeListener) {
                    list.add((DownloadStatusChangeListener) listener);
                }
            }
        }
        return list;
    }

    public void bindDownload(long downloadId) {
        this.downloadId = downloadId;
    }

    private DownloadTaskParams params() {
        return DownloadCacheManager.getInstance().createBundle(downloadId);
    }

    /** A click on the ad of an installed app opens the app instead of downloading it again. */
    public boolean tryHandleClick(Context context, int action, boolean isNew) {
        DownloadModel model = params().model;
        if (model == null || !CommonUtils.isDownloadModelInstalled(model)) {
            return false;
        }
        if (JumpHelper.openIntentForPackage(context, model.getPackageName()).getType() != 3) {
            return false;
        }
        AdEventLogger.getInstance().sendClickEventLog(downloadId, action);
        return true;
    }

    /** Where the library saves its downloads. */
    public String getFilePath() {
        return DownloadUtils.getDownloadPath();
    }

    /** Storage is asked for only where the system still needs it for the download folder. */
    public void checkPermission(final PermissionCallback callback) {
        Context context = AdGlobals.getContext();
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || AdGlobals.getPermissionChecker().hasPermission(context, permission)) {
            callback.onGranted();
            return;
        }
        String function = String.valueOf(downloadId);
        PermissionHelper.register(function, callback);
        TTDelegateActivity.launchPermissionRequest(function, new String[]{permission});
    }

    /** Reports the click on a download that is already there (pause, go on, install). */
    public void prepareDownload(DownloadInfo info, boolean needClick) {
        if (info == null || !needClick) {
            return;
        }
        int status = info.getStatus();
        int eventType;
        if (status == DownloadStatus.SUCCESSED) {
            eventType = 4;
        } else if (DownloadStatus.isDownloading(status)) {
            eventType = 2;
        } else {
            eventType = 3;
        }
        AdEventLogger.getInstance().sendDownloadAction(downloadId, eventType, info);
    }

    /** Starts the download task of the model with the listener on it; returns its id, 0 if none was started. */
    public int attachListener(Context context, IDownloadListener listener) {
        DownloadTaskParams params = params();
        DownloadModel model = params.model;
        if (model == null || TextUtils.isEmpty(model.getDownloadUrl())) {
            return 0;
        }
        String savePath = TextUtils.isEmpty(model.getFilePath()) ? getFilePath() : model.getFilePath();
        String name = TextUtils.isEmpty(model.getName()) ? String.valueOf(model.getDownloadUrl().hashCode()) : model.getName();
        DownloadTaskBuilder task = new DownloadTaskBuilder(context, model.getDownloadUrl())
                .title(model.getName())
                .name(name)
                .savePath(savePath)
                .mimeType(model.getMimeType())
                .packageName(model.getPackageName())
                .extra(model.getLogExtra())
                .iconUrl(model.getAppIcon())
                .onlyWifi(model.isNeedWifi())
                .showNotification(true)
                .needInstall(true);
        int id = AppDownloaderHolder.getInstance().addDownloadTask(task);
        if (id == 0) {
            return 0;
        }
        Downloader.getInstance(context).setMainThreadListener(id, listener);
        AdDownloadRecord record = DownloadCacheManager.getInstance().getAdModel(downloadId);
        if (record == null) {
            record = new AdDownloadRecord(model, params.eventConfig, params.controller);
            DownloadCacheManager.getInstance().putAdModel(record);
        }
        record.setDownloadId(id);
        DownloadPersistence.getInstance().saveAdModel(record);
        return id;
    }

    public void onDownloadStarted() {
        AdEventLogger.getInstance().sendDownloadAction(downloadId, 1, null);
    }

    /** After a button starts a download in mode 1 the item is opened too. */
    public boolean isReady(boolean inProgress) {
        DownloadController controller = params().controller;
        return inProgress && controller != null && controller.getDownloadMode() == 1;
    }

    /** An item click goes to the download when one is under way, or when the controller links the two. */
    public boolean needsWait(DownloadInfo info) {
        if (info != null && info.getStatus() != 0) {
            return true;
        }
        DownloadController controller = params().controller;
        return controller != null && controller.getLinkMode() == 1;
    }

    /** Turns an engine update into the listeners' calls. */
    public void handleMessage(Message msg, DownloadShortInfo shortInfo, Map<Integer, Object> listeners) {
        DownloadInfo info = (DownloadInfo) msg.obj;
        downloadInfo = info;
        Bundle data = msg.peekData();
        if (data == null) {
            notifyListeners(info, shortInfo, snapshotListeners(listeners));
        } else {
            notifyListeners(info, data.getInt(KEY_STATUS), data.getLong(KEY_CUR_BYTES), shortInfo, snapshotListeners(listeners));
        }
    }

    /** Shows a download found on start to the listeners. */
    public void restoreDownload(DownloadInfo info, DownloadShortInfo shortInfo, List<DownloadStatusChangeListener> listeners) {
        downloadInfo = info;
        notifyListeners(info, shortInfo, listeners);
    }

    private void notifyListeners(DownloadInfo info, DownloadShortInfo shortInfo, List<DownloadStatusChangeListener> listeners) {
        if (info != null) {
            notifyListeners(info, info.getStatus(), info.getCurBytes(), shortInfo, listeners);
        }
    }

    /** Tells the listeners the download's status and bytes as the engine had them. */
    private void notifyListeners(DownloadInfo info, int status, long curBytes, DownloadShortInfo shortInfo,
                                 List<DownloadStatusChangeListener> listeners) {
        shortInfo.id = info.getId();
        shortInfo.currentBytes = curBytes;
        shortInfo.totalBytes = info.getTotalBytes();
        int percent = info.getTotalBytes() > 0 ? (int) (curBytes * 100 / info.getTotalBytes()) : 0;
        for (DownloadStatusChangeListener listener : listeners) {
            if (status == DownloadStatus.SUCCESSED) {
                if (CommonUtils.isDownloadModelInstalled(actionHandler.downloadModel)) {
                    listener.onInstalled(shortInfo);
                } else {
                    listener.onDownloadFinished(shortInfo);
                }
            } else if (status == DownloadStatus.FAILED) {
                listener.onDownloadFailed(shortInfo);
            } else if (status == DownloadStatus.PAUSED) {
                listener.onDownloadPaused(shortInfo, percent);
            } else if (status == DownloadStatus.CANCELED) {
                listener.onIdle();
            } else {
                listener.onDownloadActive(shortInfo, percent);
            }
        }
    }

    public void finishPending(DownloadInfo info) {
        downloadInfo = info;
    }

    public void releaseInfo(DownloadInfo info) {
        downloadInfo = null;
    }

    /** Only the default listener is left: the ad record is kept on disk. */
    public void onDetach(DownloadInfo info) {
        AdDownloadRecord record = DownloadCacheManager.getInstance().getAdModel(downloadId);
        if (record != null) {
            DownloadPersistence.getInstance().saveAdModel(record);
        }
    }
}
