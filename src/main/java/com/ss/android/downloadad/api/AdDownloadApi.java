package com.ss.android.downloadad.api;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;

/** What the ad SDK calls to start, bind and open ad downloads. */
public interface AdDownloadApi {
    Dialog tryStartDownload(Context context, String tag, boolean autoInstallWithoutNotify, DownloadModel downloadModel,
                            DownloadEventConfig eventConfig, DownloadController controller,
                            DownloadStatusChangeListener listener, int linkMode);

    Dialog tryStartDownload(Context context, String tag, boolean autoInstallWithoutNotify, DownloadModel downloadModel,
                            DownloadEventConfig eventConfig, DownloadController controller,
                            DownloadStatusChangeListener listener, int linkMode, IDownloadButtonClickListener clickListener);

    boolean bind(Context context, long downloadId, String tag, DownloadStatusChangeListener listener, int linkMode);

    boolean action(long downloadId, int linkMode);

    boolean hasDownloadRecord(long downloadId);

    boolean tryOpenMarket(Context context, Uri uri, DownloadModel model, DownloadEventConfig eventConfig,
                          DownloadController controller);

    boolean tryOpenMarket(Context context, Uri uri, DownloadModel model, DownloadEventConfig eventConfig,
                          DownloadController controller, IDownloadButtonClickListener clickListener);
}
