package com.ss.android.downloadlib.addownload.cache;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.AdEventModel;

import java.util.List;

import org.json.JSONObject;

/** One ad download's model, event config and controller, as the cache holds them by id. */
public class DownloadTaskParams implements AdEventModel {
    public long id;
    public DownloadModel model;
    public DownloadEventConfig eventConfig;
    public DownloadController controller;

    public DownloadTaskParams() {
    }

    public DownloadTaskParams(long id, DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller) {
        this.id = id;
        this.model = model;
        this.eventConfig = eventConfig;
        this.controller = controller;
    }

    /** No model is cached under the id. */
    public boolean isInvalid() {
        return id <= 0 || model == null || eventConfig == null || controller == null;
    }

    public int getDownloadScene() {
        return eventConfig.getDownloadScene();
    }

    @Override
    public long getAdId() {
        return model.getId();
    }

    @Override
    public String getLogExtra() {
        return model.getLogExtra();
    }

    @Override
    public boolean isAdEvent() {
        return model.isAd();
    }

    @Override
    public String getSource() {
        return eventConfig.getRefer();
    }

    @Override
    public String getDisplayName() {
        return eventConfig.getClickButtonTag();
    }

    @Override
    public long getDelayMs() {
        return model.getExtraValue();
    }

    @Override
    public List<String> getTagList() {
        return null;
    }

    @Override
    public boolean isPacked() {
        return eventConfig.isEnableV3Event();
    }

    @Override
    public boolean shouldReport() {
        return model.isAd();
    }

    @Override
    public Object getExtraObject() {
        return null;
    }

    @Override
    public JSONObject getDefaultParams() {
        return null;
    }

    @Override
    public JSONObject getExtJson() {
        return model.getExtra();
    }

    @Override
    public JSONObject getParamsJson() {
        return null;
    }

    @Override
    public int getStatusSource() {
        return 0;
    }
}
