package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class AdMatrixInfo {

    /** Read and written by {@link com.kwad.sdk.core.b.a.hn}. */
    public static class ShakeInfo implements JsonModel {
        public String title;
        public String subtitle;
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.b.a.hn().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.b.a.hn().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.ActionBarInfoConverter2}. */
    public static class ActionBarInfoNew implements JsonModel {
        public long maxTimeOut;
        public int cardType;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.ActionBarInfoConverter2().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.ActionBarInfoConverter2().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.ActivityMiddlePageInfoJsonHolder}. */
    public static class ActivityMiddlePageInfo implements JsonModel {
        public boolean showHeaderBar;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.ActivityMiddlePageInfoJsonHolder().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.ActivityMiddlePageInfoJsonHolder().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.AggregationCardInfoJsonConverter}. */
    public static class AggregationCardInfo implements JsonModel {
        public int changeTime;
        public int maxTimesPerDay;
        public long intervalTime;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.AggregationCardInfoJsonConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.AggregationCardInfoJsonConverter().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.BaseMatrixTemplateJson}. */
    public static class BaseMatrixTemplate implements JsonModel {
        public String templateId;
        public int renderType;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.BaseMatrixTemplateJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.BaseMatrixTemplateJson().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.BottomBannerInfoHolder}. */
    public static class BottomBannerInfo implements JsonModel {
        public int bannerSizeType;
        public int bannerAdType;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.BottomBannerInfoHolder().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.BottomBannerInfoHolder().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.DownloadTextsJson}. */
    public static class DownloadTexts implements JsonModel {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.DownloadTextsJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.DownloadTextsJson().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.EndCardInfoJson}. */
    public static class EndCardInfo implements JsonModel {
        public int cardShowPlayCount;
        public int cardType;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.EndCardInfoJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.EndCardInfoJson().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.InstalledActivateInfoJsonParser}. */
    public static class InstalledActivateInfo implements JsonModel {
        public boolean cardSwitch;
        public long showTime;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.InstalledActivateInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.InstalledActivateInfoJsonParser().toJson(this, new JSONObject());
        }
    }

    public static class MerchantLiveReservationInfo {

        /** Read and written by {@link com.kwad.sdk.core.json.parser.LiveReservationPlayEndInfoParser}. */
        public static class LiveReservationPlayEndInfo implements JsonModel {
            public String detailBtnTitle;
            public String reservationBtnTitle;

            @Override
            public void parseJson(JSONObject json) {
                new com.kwad.sdk.core.json.parser.LiveReservationPlayEndInfoParser().parseJson(this, json);
            }

            @Override
            public JSONObject toJson() {
                return new com.kwad.sdk.core.json.parser.LiveReservationPlayEndInfoParser().toJson(this, new JSONObject());
            }
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.MatrixTagParser}. */
    public static class MatrixTag implements JsonModel {
        public int styleId;
        public String type;
        public boolean isHide;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.MatrixTagParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.MatrixTagParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.MatrixTemplateParser}. */
    public static class MatrixTemplate implements JsonModel {
        public String templateUrl;
        public String templateVersion;
        public long templateVersionCode;
        public String templateMd5;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.MatrixTemplateParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.MatrixTemplateParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.PreLandingPageTkJsonParser}. */
    public static class PreLandingPageTKInfo implements JsonModel {
        public int preLandingPageShowType;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.PreLandingPageTkJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.PreLandingPageTkJsonParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.RewardVideoInteractInfoConverter}. */
    public static class RewardVideoInteractInfo implements JsonModel {
        public String templateId;
        public int showTime;
        public int duration;
        public int rewardTime;
        public int intervalShow;
        public int dayMaxLimit;
        public int style;
        public String successfulMsg;
        public String errorMsg;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.StyleInfo styleInfo;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.RewardVideoInteractInfoConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.RewardVideoInteractInfoConverter().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.RewardVideoTaskInfoConverter}. */
    public static class RewardVideoTaskInfo implements JsonModel {
        public String templateId;
        public int showTime;
        public int duration;
        public int taskType;
        public int thresholdTime;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.RewardVideoTaskInfoConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.RewardVideoTaskInfoConverter().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.RewardWebTaskCloseInfoParser}. */
    public static class RewardWebTaskCloseInfo implements JsonModel {
        public String templateId;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.RewardWebTaskCloseInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.RewardWebTaskCloseInfoParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.RotateDegreeInfoParser}. */
    public static class RotateDegreeInfo implements JsonModel {
        public int rotateDegree;
        public int direction;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.RotateDegreeInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.RotateDegreeInfoParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.RotateInfoParser}. */
    public static class RotateInfo implements JsonModel {
        public String title;
        public String subTitle;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts downloadTexts;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo x;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo y;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo z;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.RotateInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.RotateInfoParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.SplashEndCardTKInfoJsonParser}. */
    public static class SplashEndCardTKInfo implements JsonModel {
        public int endCardCountDaily;
        public int endCardShowSecond;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.SplashEndCardTKInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.SplashEndCardTKInfoJsonParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.StyleInfoParser}. */
    public static class StyleInfo implements JsonModel {
        public String title;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.StyleInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.StyleInfoParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.TemplateDataJson}. */
    public static class TemplateData implements JsonModel {
        public long templateShowTime;
        public long templateDelayTime;
        public String data;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.TemplateDataJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.TemplateDataJson().toJson(this, new JSONObject());
        }
    }
}
