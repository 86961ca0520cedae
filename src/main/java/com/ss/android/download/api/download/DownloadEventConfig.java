package com.ss.android.download.api.download;

/** How an ad download reports its events. */
public interface DownloadEventConfig {
    String getClickButtonTag();

    String getClickItemTag();

    String getClickLabel();

    String getRefer();

    void setRefer(String refer);

    boolean isEnableV3Event();

    boolean isEnableClickEvent();

    int getDownloadScene();

    void setDownloadScene(int downloadScene);
}
