package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DeepLink;

import org.json.JSONObject;

/** What an ad download is: the app, its address and its deep link. */
public interface DownloadModel {
    long getId();

    long getExtraValue();

    String getLogExtra();

    String getPackageName();

    JSONObject getExtra();

    boolean isAd();

    int getVersionCode();

    String getVersionName();

    String getDownloadUrl();

    int getModelType();

    String getMimeType();

    String getName();

    String getAppIcon();

    DeepLink getDeepLink();

    DeepLink getQuickAppModel();

    boolean shouldDownloadWithPatchApply();

    String getFilePath();

    void setFilePath(String filePath);

    boolean isNeedWifi();

    boolean enablePause();
}
