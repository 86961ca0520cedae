package com.kwad.sdk.core.report;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class AdReport {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.AdReportJsonConverter}. */
    public static class AdReportInfo implements JsonModel {
        public int templateType;
        public int sourcePage;
        public int pageIndex;
        public int videoPlayType;
        public int pageScene;
        public String pageUrl;
        public long playDuration;
        public int playCount;
        public long totalDuration;
        public int adnType;
        public String adnName;
        public int adSlotType;
        public int adStyle;
        public String appPackageName;
        public int interactionType;
        public String landingPageUrl;
        public int actionBarType;
        public int downloadSource;
        public int endCardType;
        public String deeplinkUrl;
        public String reportUrl;
        public int pageStatus;
        public int appStatus;
        public String extraInfo;
        public String clickExtra;
        public int playStatus;
        public int playMode;
        public long startTime;
        public long endTime;
        public long lastTime;
        public int dataFlag;
        public int clickPosition;
        public int clickArea;
        public int clickType;
        public com.kwad.sdk.core.report.model.AdReportExtra reportExtra;
        public int innerFlag;
        public long timeStamp;
        public int videoWidth;
        public int videoHeight;
        public int rate;
        public double ratio;
        public String userCode;
        public int closeType;
        public int closeFlag;
        public int adxResult;
        public int reportFlag;
        public int extraFlag;
        public int actionFlag;
        public int stateFlag;
        public String extraText;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.AdReportJsonConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.AdReportJsonConverter().toJson(this, new JSONObject());
        }
    }
}
