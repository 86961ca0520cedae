package com.ss.android.socialbase.appdownloader.reporting;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** A host app's hold on installs. */
public interface InstallManager {
    void handleInstall(DownloadInfo info, InstallDoneListener listener);
}
