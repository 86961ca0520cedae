package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.appdownloader.DownloadTaskBuilder;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The download SDK's engine: keeps its downloads by id and runs each one over HTTP into its save
 * path, resuming from the bytes already written.
 */
public class Downloader {
    private static volatile Downloader instance;
    private final SparseArray<DownloadInfo> downloads = new SparseArray<>();
    private int nextId = 1;
    private final SparseArray<IDownloadListener> mainListeners = new SparseArray<>();
    private static final long PROGRESS_INTERVAL_MS = 100;

    public static Downloader getInstance(Context context) {
        if (DownloadComponentManager.getAppContext() == null) {
            DownloadComponentManager.setAppContext(context);
        }
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    /** Adds the task and starts it; returns its download id. */
    public int download(DownloadTaskBuilder task) {
        DownloadInfo info;
        synchronized (downloads) {
            info = new DownloadInfo(nextId++, task);
            downloads.put(info.getId(), info);
        }
        start(info);
        return info.getId();
    }

    public DownloadInfo getDownloadInfo(int id) {
        synchronized (downloads) {
            return downloads.get(id);
        }
    }

    /** The host app registers no notification listener for a download. */
    public IDownloadNotificationEventListener getDownloadNotificationEventListener(int id) {
        return null;
    }

    /** The host app registers no file uri provider for a download; the SDK's own FileProvider path is used. */
    public IDownloadFileUriProvider getDownloadFileUriProvider(int id) {
        return null;
    }

    public void pause(int id) {
        DownloadInfo info = getDownloadInfo(id);
        if (info != null && DownloadStatus.isDownloading(info.getStatus())) {
            info.setStatus(DownloadStatus.PAUSED);
        }
    }

    public void resume(int id) {
        DownloadInfo info = getDownloadInfo(id);
        if (info != null && (info.getStatus() == DownloadStatus.PAUSED || info.getStatus() == DownloadStatus.FAILED)) {
            start(info);
        }
    }

    /** Starts the download again from its first byte. */
    public void restart(int id) {
        DownloadInfo info = getDownloadInfo(id);
        if (info == null || DownloadStatus.isDownloading(info.getStatus())) {
            return;
        }
        new File(info.getTargetFilePath()).delete();
        info.setCurBytes(0);
        start(info);
    }

    /** Puts the listener on the download; it is told of each change of the download from then on. */
    public void setMainThreadListener(int id, IDownloadListener listener) {
        setMainThreadListener(id, listener, true);
    }

    /** As above; with notifyCurrent the listener is first told where the download stands now. */
    public void setMainThreadListener(int id, IDownloadListener listener, boolean notifyCurrent) {
        synchronized (mainListeners) {
            mainListeners.put(id, listener);
        }
        DownloadInfo info = getDownloadInfo(id);
        if (notifyCurrent && info != null) {
            listener.onProgress(info);
        }
    }

    public void removeTaskMainListener(int id) {
        synchronized (mainListeners) {
            mainListeners.remove(id);
        }
    }

    private IDownloadListener getMainListener(int id) {
        synchronized (mainListeners) {
            return mainListeners.get(id);
        }
    }

    /** The download of the URL saved under the path, if the engine holds one. */
    public DownloadInfo getDownloadInfo(String url, String savePath) {
        SparseArray<DownloadInfo> copy = getDownloadInfoMap();
        for (int i = 0; i < copy.size(); i++) {
            DownloadInfo info = copy.valueAt(i);
            if (TextUtils.equals(url, info.getUrl()) && TextUtils.equals(savePath, info.getSavePath())) {
                return info;
            }
        }
        return null;
    }

    /** A finished download whose file is gone. */
    public boolean isDownloadSuccessAndFileNotExist(DownloadInfo info) {
        return info != null && DownloadUtils.isDownloadSuccessAndFileNotExist(info.getStatus(), info.getSavePath(), info.getName());
    }

    /** A model that downloads without the ad flow (model type 3). */
    public static boolean isDirectDownload(DownloadModel model) {
        return model != null && model.getModelType() == 3;
    }

    /** The ad SDK's button hook takes the click of an ad. */
    public static boolean shouldInterceptClick(DownloadModel model, IDownloadButtonClickListener listener) {
        return listener != null && model != null && model.isAd();
    }

    /** Cancels the download; with deleteFile its file goes too. */
    public void cancel(int id, boolean deleteFile) {
        DownloadInfo info = getDownloadInfo(id);
        if (info == null) {
            return;
        }
        info.setStatus(DownloadStatus.CANCELED);
        if (deleteFile) {
            new File(info.getTargetFilePath()).delete();
        }
        IDownloadListener listener = getMainListener(id);
        if (listener != null) {
            listener.onCanceled(info);
        }
    }

    public void cancel(int id) {
        DownloadInfo info = getDownloadInfo(id);
        if (info != null) {
            info.setStatus(DownloadStatus.CANCELED);
            new File(info.getTargetFilePath()).delete();
        }
    }

    /** Cancels the download and forgets it. */
    public void clearDownloadData(int id) {
        cancel(id);
        synchronized (downloads) {
            downloads.remove(id);
        }
    }

    /** The downloads held, by id. */
    public SparseArray<DownloadInfo> getDownloadInfoMap() {
        synchronized (downloads) {
            return downloads.clone();
        }
    }

    /** The finished downloads of the given mime type. */
    public List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String mimeType) {
        List<DownloadInfo> result = new ArrayList<>();
        SparseArray<DownloadInfo> copy = getDownloadInfoMap();
        for (int i = 0; i < copy.size(); i++) {
            DownloadInfo info = copy.valueAt(i);
            if (info.getStatus() == DownloadStatus.SUCCESSED && TextUtils.equals(mimeType, info.getMimeType())) {
                result.add(info);
            }
        }
        return result;
    }

    /** Restarts every failed download whose mime type is one of the given ones. */
    public void restartAllFailedDownloadTasks(List<String> mimeTypes) {
        SparseArray<DownloadInfo> copy;
        synchronized (downloads) {
            copy = downloads.clone();
        }
        for (int i = 0; i < copy.size(); i++) {
            DownloadInfo info = copy.valueAt(i);
            if (info.getStatus() == DownloadStatus.FAILED && mimeTypes.contains(info.getMimeType())) {
                restart(info.getId());
            }
        }
    }

    private void start(final DownloadInfo info) {
        info.setStatus(DownloadStatus.PENDING);
        info.updateDownloadTime();
        info.setStartTime(System.currentTimeMillis());
        DownloadComponentManager.submitIOTask(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(info);
                } catch (BaseException e) {
                    Logger.d("download " + info.getId() + " failed: " + e.getMessage());
                    if (info.getStatus() != DownloadStatus.CANCELED) {
                        info.setStatus(DownloadStatus.FAILED);
                        IDownloadListener listener = getMainListener(info.getId());
                        if (listener != null) {
                            listener.onFailed(info, e);
                        }
                    }
                }
                info.updateDownloadTime();
            }
        });
    }

    private void fetch(DownloadInfo info) throws BaseException {
        if (info.isOnlyWifi() && !DownloadUtils.isWifi(DownloadComponentManager.getAppContext())) {
            info.setPauseReserveOnWifi(true);
            info.setStatus(DownloadStatus.PAUSED);
            IDownloadListener listener = getMainListener(info.getId());
            if (listener != null) {
                listener.onPause(info);
            }
            return;
        }
        File file = new File(info.getTargetFilePath());
        HttpURLConnection connection = null;
        InputStream in = null;
        RandomAccessFile out = null;
        try {
            file.getParentFile().mkdirs();
            long offset = file.exists() ? file.length() : 0;
            long requestTime = System.currentTimeMillis();
            info.setDownloadPrepareTime(requestTime - info.getStartTime());
            connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            long responseTime = System.currentTimeMillis();
            info.setAllConnectTime(responseTime - requestTime);
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new BaseException(code, "http " + code);
            }
            if (code == HttpURLConnection.HTTP_OK) {
                offset = 0;
            }
            long length = connection.getContentLengthLong();
            info.setTotalBytes(length < 0 ? -1 : offset + length);
            info.setCurBytes(offset);
            info.setStatus(DownloadStatus.DOWNLOADING);
            in = connection.getInputStream();
            out = new RandomAccessFile(file, "rw");
            out.setLength(offset);
            out.seek(offset);
            byte[] buffer = new byte[8192];
            int read;
            long lastNotified = 0;
            while ((read = in.read(buffer)) != -1) {
                if (info.getStatus() != DownloadStatus.DOWNLOADING) {
                    IDownloadListener listener = getMainListener(info.getId());
                    if (listener != null && info.getStatus() == DownloadStatus.PAUSED) {
                        listener.onPause(info);
                    }
                    return;
                }
                if (info.getFirstSpeedTime() == 0) {
                    info.setFirstSpeedTime(System.currentTimeMillis() - responseTime);
                }
                out.write(buffer, 0, read);
                info.setCurBytes(info.getCurBytes() + read);
                long now = System.currentTimeMillis();
                IDownloadListener listener = getMainListener(info.getId());
                if (listener != null && now - lastNotified >= PROGRESS_INTERVAL_MS) {
                    lastNotified = now;
                    listener.onProgress(info);
                }
            }
            if (info.getTotalBytes() < 0) {
                info.setTotalBytes(info.getCurBytes());
            }
            info.setStatus(DownloadStatus.SUCCESSED);
            IDownloadListener listener = getMainListener(info.getId());
            if (listener != null) {
                listener.onSuccessed(info);
            }
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new BaseException(DownloadUtils.ERROR_NETWORK, e);
        } finally {
            DownloadUtils.safeClose(in, out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
