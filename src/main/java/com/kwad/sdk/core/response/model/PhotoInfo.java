package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.PhotoInfoJsonParser}. */
public class PhotoInfo implements JsonModel {
    public String mOriginJString;
    public com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo baseInfo;
    public com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo videoInfo;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.PhotoInfoJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.PhotoInfoJsonParser().toJson(this, new JSONObject());
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.PhotoBaseInfoJson}. */
    public static class BaseInfo implements JsonModel {
        public long photoId;
        public String sdkExtraData;
        public String title;
        public String shareUrl;
        public int waterMarkPosition;
        public String recoExt;
        public long likeCount;
        public long commentCount;
        public long viewCount;
        public long createTime;
        public String videoDesc;
        public long playTimes;
        public long videoUrlCacheTime;
        public int contentSourceType;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.PhotoBaseInfoJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.PhotoBaseInfoJson().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.VideoInfoJsonParser}. */
    public static class VideoInfo implements JsonModel {
        public long duration;
        public int size;
        public int width;
        public int height;
        public double leftRatio;
        public double topRatio;
        public double widthRatio;
        public double heightRatio;
        public String videoUrl;
        public String manifest;
        public String firstFrame;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.VideoInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.VideoInfoJsonParser().toJson(this, new JSONObject());
        }
    }
}
