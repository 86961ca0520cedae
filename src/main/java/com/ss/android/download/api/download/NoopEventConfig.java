package com.ss.android.download.api.download;

/** The event config of a download that was cached without one. */
public class NoopEventConfig implements DownloadEventConfig {
    @Override
    public String getClickButtonTag() {
        return null;
    }

    @Override
    public String getClickItemTag() {
        return null;
    }

    @Override
    public String getClickLabel() {
        return null;
    }

    @Override
    public String getRefer() {
        return null;
    }

    @Override
    public void setRefer(String refer) {
    }

    @Override
    public boolean isEnableV3Event() {
        return false;
    }

    @Override
    public boolean isEnableClickEvent() {
        return false;
    }

    @Override
    public int getDownloadScene() {
        return 0;
    }

    @Override
    public void setDownloadScene(int downloadScene) {
    }
}
