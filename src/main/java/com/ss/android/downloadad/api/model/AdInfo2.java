package com.ss.android.downloadad.api.model;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import java.util.List;

import org.json.JSONObject;

/** An ad download as the ad download library reads it. */
public interface AdInfo2 {
    boolean isAd();

    long getAdId();

    String getLogExtra();

    String getPackageName();

    JSONObject getExtra();

    JSONObject getExtraJson();

    Object getExtraObject();

    String getDownloadUrl();

    DownloadModel getDownloadModel();

    DownloadEventConfig getEventConfig();

    DownloadController getDownloadController();

    long getExtraValue();

    String getClickButtonTag();

    JSONObject getExtraInfo();

    JSONObject getJsonInfo();

    String getRefer();

    List<String> getStringList();

    int getTypeCode();

    int getDownloadPosition();

    String getOpenUrl();

    boolean isEnableV3Event();

    boolean isEnableNewActivity();

    int getFunnelType();

    int getDownloadId();

    boolean isAutoDownloadEnabled();
}
