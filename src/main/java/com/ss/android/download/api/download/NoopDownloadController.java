package com.ss.android.download.api.download;

/** The controller of a download that was cached without one. */
public class NoopDownloadController implements DownloadController {
    @Override
    public boolean isEnableBackDialog() {
        return false;
    }

    @Override
    public int getLinkMode() {
        return 0;
    }

    @Override
    public int getDownloadMode() {
        return 0;
    }

    @Override
    public boolean enableShowComplianceDialog() {
        return false;
    }

    @Override
    public boolean enableAH() {
        return false;
    }

    @Override
    public boolean enableAM() {
        return false;
    }

    @Override
    public boolean isAutoDownloadOnCardShow() {
        return false;
    }

    @Override
    public boolean enableNewActivity() {
        return false;
    }

    @Override
    public void setLinkMode(int linkMode) {
    }

    @Override
    public void setDownloadMode(int downloadMode) {
    }

    @Override
    public void setEnableNewActivity(boolean enableNewActivity) {
    }
}
