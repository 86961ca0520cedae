package com.ss.android.download.api.config;

/** The ad SDK's button hook: shows the compliance dialog before a download starts. */
public interface IDownloadButtonClickListener {
    void handleComplianceDialog(boolean show);

    void handleMarketFailedComplianceDialog();
}
