package com.ss.android.downloadlib.addownload;

import android.content.Context;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;

/** One ad download bound to the buttons that show it: what the dispatcher does with it. */
public interface DownloadAction {
    DownloadAction addStatusListener(int hashCode, DownloadStatusChangeListener listener);

    DownloadAction withModel(DownloadModel downloadModel);

    DownloadAction withContext(Context context);

    DownloadAction withEventConfig(DownloadEventConfig downloadEventConfig);

    DownloadAction withController(DownloadController downloadController);

    DownloadAction setDownloadId(long downloadId);

    DownloadAction setButtonClickListener(IDownloadButtonClickListener listener);

    DownloadAction setItemClickListener(OnItemClickListener listener);

    void attach();

    boolean isStarted();

    void cancelOrPause(boolean force);

    boolean removeListener(int hashCode);

    void startDownload(int action);

    void removeFromCache();

    long getIdleSince();
}
