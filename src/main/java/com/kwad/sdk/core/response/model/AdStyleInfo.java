package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class AdStyleInfo implements JsonModel {
    public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo playDetailInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo playEndInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo feedAdInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo adBrowseInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo extraDisplayInfo;
    public String playableExtraData;
    public boolean slideClick;

    public static class PlayDetailInfo implements JsonModel {
        public int type;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo;

        /** Read and written by {@link com.kwad.sdk.core.b.a.ck_2}. */
        public static class DetailWebCardInfo implements JsonModel {
            public int style;
            public long maxTimeOut;
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public long cardShowTime;
            public int cardType;

            @Override
            public void parseJson(JSONObject json) {
                new com.kwad.sdk.core.b.a.ck_2().parseJson(this, json);
            }

            @Override
            public JSONObject toJson() {
                return new com.kwad.sdk.core.b.a.ck_2().toJson(this, new JSONObject());
            }
        }

        /** Read and written by {@link com.kwad.sdk.core.json.parser.ActionBarInfoConverter}. */
        public static class ActionBarInfo implements JsonModel {
            public long translateBtnShowTime;
            public long lightBtnShowTime;
            public long cardShowTime;

            @Override
            public void parseJson(JSONObject json) {
                new com.kwad.sdk.core.json.parser.ActionBarInfoConverter().parseJson(this, json);
            }

            @Override
            public JSONObject toJson() {
                return new com.kwad.sdk.core.json.parser.ActionBarInfoConverter().toJson(this, new JSONObject());
            }
        }

        /** Read and written by {@link com.kwad.sdk.core.json.parser.DrawAdInfoJson}. */
        public static class DrawAdInfo implements JsonModel {
            public boolean forcedWatch;

            @Override
            public void parseJson(JSONObject json) {
                new com.kwad.sdk.core.json.parser.DrawAdInfoJson().parseJson(this, json);
            }

            @Override
            public JSONObject toJson() {
                return new com.kwad.sdk.core.json.parser.DrawAdInfoJson().toJson(this, new JSONObject());
            }
        }

        /** Read and written by {@link com.kwad.sdk.core.json.parser.PatchAdInfoParser}. */
        public static class PatchAdInfo implements JsonModel {
            public String weakStyleIcon;
            public String weakStyleTitle;
            public String weakStyleDownloadingTitle;
            public String weakStyleAdMark;
            public long weakStyleAppearTime;
            public boolean weakStyleEnableClose;
            public int typePortrait;
            public String strongStyleCardUrl;
            public long strongStyleAppearTime;
            public String strongStyleTitle;
            public String strongStyleSubTitle;
            public String strongStyleAdMark;
            public boolean strongStyleEnableClose;
            public long weakStyleShowTime;
            public long strongStyleShowTime;

            @Override
            public void parseJson(JSONObject json) {
                new com.kwad.sdk.core.json.parser.PatchAdInfoParser().parseJson(this, json);
            }

            @Override
            public JSONObject toJson() {
                return new com.kwad.sdk.core.json.parser.PatchAdInfoParser().toJson(this, new JSONObject());
            }
        }

        /** Read and written by {@link com.kwad.sdk.core.json.parser.PatchEcInfoJsonParser}. */
        public static class PatchEcInfo implements JsonModel {
            public String strongStyleItemId;
            public String strongStylePicUrl;
            public String strongStyleItemUrl;
            public String strongStyleItemPrice;
            public String strongStylePriceAfterComm;
            public String strongStyleUserCommAmountBuying;
            public String strongStyleUserCommAmountSharing;
            public String nebulaKwaiLink;
            public String linkCode;
            public int platformTypeCode;

            @Override
            public void parseJson(JSONObject json) {
                new com.kwad.sdk.core.json.parser.PatchEcInfoJsonParser().parseJson(this, json);
            }

            @Override
            public JSONObject toJson() {
                return new com.kwad.sdk.core.json.parser.PatchEcInfoJsonParser().toJson(this, new JSONObject());
            }
        }

        /** Read and written by {@link com.kwad.sdk.core.json.parser.WidgetAdInfoConverter}. */
        public static class WidgetAdInfo implements JsonModel {
            public String widgetAdIcon;
            public String downloadStartLabel;
            public String downloadOngoingLabel;
            public String downloadResumeLabel;
            public String installAppLabel;
            public String openAppLabel;
            public int type;

            @Override
            public void parseJson(JSONObject json) {
                new com.kwad.sdk.core.json.parser.WidgetAdInfoConverter().parseJson(this, json);
            }

            @Override
            public JSONObject toJson() {
                return new com.kwad.sdk.core.json.parser.WidgetAdInfoConverter().toJson(this, new JSONObject());
            }
        }
    
        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.PlayDetailInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.PlayDetailInfoJsonParser().toJson(this, new JSONObject());
        }

        /** No converter in the tree reads its fields: it keeps its JSON object as it came. */
        public static class DetailTopToolBarInfo implements JsonModel {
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

        /** No converter in the tree reads its fields: it keeps its JSON object as it came. */
        public static class DetailCommonInfo implements JsonModel {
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

    /** Read and written by {@link com.kwad.sdk.core.json.parser.AdBrowseInfoConverter}. */
    public static class AdBrowseInfo implements JsonModel {
        public int enableAdBrowse;
        public int adBrowseDuration;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.AdBrowseInfoConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.AdBrowseInfoConverter().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.PlayEndInfoJsonParser}. */
    public static class PlayEndInfo implements JsonModel {
        public int type;
        public int showLandingPage3;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.PlayEndInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.PlayEndInfoJsonParser().toJson(this, new JSONObject());
        }

        /** Read and written by {@link com.kwad.sdk.core.json.parser.AdWebCardInfoJsonConverter}. */
        public static class AdWebCardInfo implements JsonModel {
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public int cardShowPlayCount;
            public long cardShowTime;
            public long cardDelayTime;

            @Override
            public void parseJson(JSONObject json) {
                new com.kwad.sdk.core.json.parser.AdWebCardInfoJsonConverter().parseJson(this, json);
            }

            @Override
            public JSONObject toJson() {
                return new com.kwad.sdk.core.json.parser.AdWebCardInfoJsonConverter().toJson(this, new JSONObject());
            }
        }

        /** Read and written by {@link com.kwad.sdk.core.json.parser.EndTopToolBarInfoJson}. */
        public static class EndTopToolBarInfo implements JsonModel {
            public String callButtonDescription;
            public String rewardIconUrl;

            @Override
            public void parseJson(JSONObject json) {
                new com.kwad.sdk.core.json.parser.EndTopToolBarInfoJson().parseJson(this, json);
            }

            @Override
            public JSONObject toJson() {
                return new com.kwad.sdk.core.json.parser.EndTopToolBarInfoJson().toJson(this, new JSONObject());
            }
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.ExposeTagInfoJson}. */
    public static class ExposeTagInfo implements JsonModel {
        public String text;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.ExposeTagInfoJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.ExposeTagInfoJson().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.FeedAdInfoConverter}. */
    public static class FeedAdInfo implements JsonModel {
        public String templateConfig;
        public double heightRatio;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.FeedAdInfoConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.FeedAdInfoConverter().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.ExtraDisplayInfoJson}. */
    public static class ExtraDisplayInfo implements JsonModel {
        public java.util.ArrayList exposeTagInfoList;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.ExtraDisplayInfoJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.ExtraDisplayInfoJson().toJson(this, new JSONObject());
        }
    }

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.AdStyleInfoConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.AdStyleInfoConverter().toJson(this, new JSONObject());
    }
}
