package com.kwad.sdk.core.report;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class ReportEvent implements JsonModel {
    public long timestamp;
    public String sessionId;
    public long sequenceId;
    public long batchId;
    public long eventTypeId;
    public String payload;
    public long llsid;
    public org.json.JSONObject extraParams;
    public org.json.JSONObject expTags;
    public long posId;
    public int contentType;
    public int realShowType;
    public long photoId;
    public long position;
    public long mediaLength;
    public long playTime;
    public long playedLength;
    public long stallTimes;
    public long blockDuration;
    public long intervalTime;
    public long totalIntervalTime;
    public long validPlayTime;
    public long prepareTime;
    public int contentSourceType;
    public int loadStatus;
    public String entryPageSource;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public com.kwad.sdk.core.scene.URLPackage sourceUrlPackage;
    public long enterTime;
    public String extraInfo;
    public org.json.JSONArray contentList;
    public org.json.JSONArray tagList;
    public com.kwad.sdk.core.report.ReportEvent.ReportExtra reportExtra;
    public int scene;
    public int likeState;
    public int playMode;
    public int adStyle;
    public int renderType;
    public String failReason;
    public String errorMsg;
    public int errorCode;
    public long creativeId;
    public String tagInfo;
    public org.json.JSONObject errorDetail;
    public org.json.JSONArray eventList;
    public long downloadDuration;
    public int pageType;
    public int showCount;
    public int clickCount;
    public int closeType;
    public org.json.JSONArray itemList;
    public boolean cached;
    public String clickArea;
    public int networkType;
    public long clickTime;
    public long leaveTime;
    public int retryCount;
    public String sourceTag;
    public long taskId;
    public long taskStartTime;
    public long taskEndTime;
    public long cacheBytes;
    public String taskName;
    public String packageName;
    public long packageBytes;
    public long installTime;
    public int installStatus;
    public org.json.JSONArray fileList;
    public long downloadBytes;
    public org.json.JSONArray traceList;
    public String pageName;
    public String pageTitle;
    public String resourceName;
    public String resourcePath;
    public String actionName;
    public int taskStatus;
    public String fromPage;
    public String toPage;
    public String trace;
    public int screenOrientation;
    public int pageIndex;
    public String sdkVersion;
    public String appName;
    public int appVersionCode;
    public long launchDelay;
    public long renderDelay;
    public long costTime;
    public String deviceModel;
    public String deviceBrand;

    /** Read and written by {@link com.kwad.sdk.core.json.parser.ReportCounterJson}. */
    public static class ReportExtra implements JsonModel {
        public int mainCount;
        public int subCount;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.ReportCounterJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.ReportCounterJson().toJson(this, new JSONObject());
        }
    }

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ReportJsonHelper().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ReportJsonHelper().toJson(this, new JSONObject());
    }
}
