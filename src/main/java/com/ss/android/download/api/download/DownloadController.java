package com.ss.android.download.api.download;

/** How an ad download behaves: its dialogs and modes. */
public interface DownloadController {
    boolean isEnableBackDialog();

    int getLinkMode();

    int getDownloadMode();

    boolean enableShowComplianceDialog();

    boolean enableAH();

    boolean enableAM();

    boolean isAutoDownloadOnCardShow();

    boolean enableNewActivity();

    void setLinkMode(int linkMode);

    void setDownloadMode(int downloadMode);

    void setEnableNewActivity(boolean enableNewActivity);
}
