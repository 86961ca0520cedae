package com.ss.android.downloadad.api.model;

import java.util.List;

import org.json.JSONObject;

/** What an ad download event is built from: a stored ad record or a download's parameters. */
public interface AdEventModel {
    long getAdId();

    String getLogExtra();

    boolean isAdEvent();

    String getSource();

    String getDisplayName();

    long getDelayMs();

    List<String> getTagList();

    boolean isPacked();

    boolean shouldReport();

    Object getExtraObject();

    JSONObject getDefaultParams();

    JSONObject getExtJson();

    JSONObject getParamsJson();

    int getStatusSource();
}
