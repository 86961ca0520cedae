package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class AdMatrixInfo implements JsonModel {
    public JSONObject json;
    public AdDataV2 adDataV2 = new AdDataV2();
    public Styles styles = new Styles();

    /** No converter in the tree reads it: {@code adDataV2} and {@code styles} are read under their fields' names. */
    @Override
    public void parseJson(JSONObject json) {
        this.json = json;
        if (json != null && json.optJSONObject("adDataV2") != null) {
            adDataV2.parseJson(json.optJSONObject("adDataV2"));
        }
        if (json != null && json.optJSONObject("styles") != null) {
            styles.parseJson(json.optJSONObject("styles"));
        }
    }

    @Override
    public JSONObject toJson() {
        return json == null ? new JSONObject() : json;
    }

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
    public static class InstalledActivateInfo extends BaseMatrixTemplate {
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

    public static class MerchantLiveReservationInfo implements JsonModel {
        public String title;
        public String userHeadUrl;
        public int bookUserCount;
        public String liveStartTime;
        public boolean displayWeakCard;
        public java.util.ArrayList bookUserUrlList;
        public boolean displayBookCount;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;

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
    
        /** No reservation: nothing to book (no title). */
        public boolean isEmpty() {
            return android.text.TextUtils.isEmpty(title);
        }

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.MerchantLiveReservationParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.MerchantLiveReservationParser().toJson(this, new JSONObject());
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
    public static class MatrixTemplate extends BaseMatrixTemplate {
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
    public static class PreLandingPageTKInfo extends BaseMatrixTemplate {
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
    public static class SplashEndCardTKInfo extends BaseMatrixTemplate {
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

    /** Read and written by {@link com.kwad.sdk.core.b.a.ie}. */
    public static class SplashSlideInfo implements JsonModel {
        public String title;
        public String subtitle;
        public int style;
        public int convertDistance;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts downloadTexts;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.b.a.ie().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.b.a.ie().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.AdMatrixParser}. */
    public static class AdDataV2 implements JsonModel {
        public java.util.List<com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData> templateDataList;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew actionBarInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo endCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo feedInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate complianceCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo splashInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate topBarTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate confirmTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate playendTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate activityTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate neoTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo mRewardWebTaskCloseInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.PushTKInfo pushTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.AdMatrixParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.AdMatrixParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.FeedInfoConverter}. */
    public static class FeedInfo implements JsonModel {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.FeedInfoConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.FeedInfoConverter().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.FullScreenInfoConverter}. */
    public static class FullScreenInfo extends BaseMatrixTemplate {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.FullScreenInfoConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.FullScreenInfoConverter().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.InteractionInfoParser}. */
    public static class AdInteractionInfo implements JsonModel {
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public long switchDefaultTime;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ShakeInfo shakeInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo rotateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo slideInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashActionBarInfo splashActionBarInfo;
        public long tkDefaultTimeout;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.InteractionInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.InteractionInfoParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.InterstitialCardInfoJsonParser}. */
    public static class InterstitialCardInfo extends BaseMatrixTemplate {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.InterstitialCardInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.InterstitialCardInfoJsonParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.NeoVideoInfoParser}. */
    public static class NeoVideoInfo implements JsonModel {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.NeoVideoInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.NeoVideoInfoParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.SplashActionBarInfoJsonParser}. */
    public static class SplashActionBarInfo implements JsonModel {
        public String title;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts downloadTexts;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.SplashActionBarInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.SplashActionBarInfoJsonParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.SplashInfoJsonParser}. */
    public static class SplashInfo implements JsonModel {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.SplashInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.SplashInfoJsonParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.StylesParser}. */
    public static class Styles implements JsonModel {
        public java.util.ArrayList templateList;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.StylesParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.StylesParser().toJson(this, new JSONObject());
        }
    }

    /** A template-kit card's template, read like the other TK infos. */
    public static class SplashPlayCardTKInfo extends BaseMatrixTemplate {
    }

    /** A template-kit card's template, read like the other TK infos. */
    public static class TopFloorTKInfo extends BaseMatrixTemplate {
    }

    /** A template-kit card's template, read like the other TK infos. */
    public static class PushTKInfo extends BaseMatrixTemplate {
    }

    /** No converter in the tree reads its fields: it keeps its JSON object as it came. */
    public static class CycleAggregateInfo implements JsonModel {
        public JSONObject json;

        @Override
        public void parseJson(JSONObject json) {
            this.json = json;
        }

        @Override
        public JSONObject toJson() {
            return json == null ? new JSONObject() : json;
        }
    }
}
