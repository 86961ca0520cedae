package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Told how one download of the SDK's engine goes. */
public interface IDownloadListener {
    void onProgress(DownloadInfo info);

    void onSuccessed(DownloadInfo info);

    void onFailed(DownloadInfo info, BaseException e);

    void onPause(DownloadInfo info);

    void onCanceled(DownloadInfo info);
}
