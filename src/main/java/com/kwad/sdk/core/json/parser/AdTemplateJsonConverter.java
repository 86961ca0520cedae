/*
 * Copies an AdTemplate's scalar fields, its AdInfo list and four nested models (scene, video
 * player status, page info, ad status info) between the object and a JSONObject. Parsing
 * overwrites every field it reads: a missing key gives the org.json default (0, false or an empty
 * string), except for a few keys that carry their own fallback. Writing skips most fields that
 * hold 0, false or an empty string, because parsing the missing key gives back that same value.
 * The two static methods pair each field with one key each way, so a key changed on one side must
 * change on the other to keep the round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdTemplate} fields from and to JSON; the keys are decoded at runtime.
 */
public final class AdTemplateJsonConverter implements JsonConverter {
  /**
   * Does nothing when the JSON object is null, leaving the template as it was. Otherwise it
   * replaces each listed field, including the list and the nested models, with what the JSON
   * holds.
   */
  public static void parseJson(AdTemplate adTemplate, JSONObject jSONObject) {
    if (jSONObject != null) {
      adTemplate.mOriginJString = jSONObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
      if (adTemplate.mOriginJString == JSONObject.NULL) {
        adTemplate.mOriginJString = "";
      }
      adTemplate.posId = jSONObject.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.adStyle = jSONObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.type = jSONObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.contentType =
          jSONObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
      // A fresh list is made before the array is read, so an absent array leaves an empty list,
      // not null and not the old entries.
      adTemplate.adInfoList = new ArrayList<>();
      JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptor.decrypt(new byte[0], new byte[0]));
      if (optJSONArray != null) {
        for (int i = 0; i < optJSONArray.length(); i++) {
          AdInfo adInfo = new AdInfo();
          // optJSONObject gives null for an element that is not an object, and the new AdInfo is
          // still added. The list therefore has exactly one entry per array element.
          adInfo.parseJson(optJSONArray.optJSONObject(i));
          adTemplate.adInfoList.add(adInfo);
        }
      }
      adTemplate.impAdExtra = jSONObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
      if (adTemplate.impAdExtra == JSONObject.NULL) {
        adTemplate.impAdExtra = "";
      }
      adTemplate.llsid = jSONObject.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.mIsFromContent = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.extra = jSONObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
      if (adTemplate.extra == JSONObject.NULL) {
        adTemplate.extra = "";
      }
      adTemplate.mUniqueId = jSONObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
      if (adTemplate.mUniqueId == JSONObject.NULL) {
        adTemplate.mUniqueId = "";
      }
      adTemplate.mBidEcpm = jSONObject.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]));
      // The scene is always a new instance, even when its key is absent; optJSONObject then hands
      // null to its parseJson.
      adTemplate.mAdScene = new SceneImpl();
      adTemplate.mAdScene.parseJson(
          jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[0], new byte[0])));
      adTemplate.realShowType = jSONObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.mInitVoiceStatus = jSONObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.mMediaPlayerType = jSONObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
      adTemplate.mVideoPlayerStatus.parseJson(
          jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[0], new byte[0])));
      // This key has an explicit fallback instead of 0: a decoded string parsed through new Long.
      // A fallback that is not a valid number makes that parse throw NumberFormatException.
      adTemplate.mOutClickTimeParam =
          jSONObject.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]), new Long(StringDecryptor.decrypt(new byte[0], new byte[0])).longValue());
      adTemplate.mVisibleTimeParam =
          jSONObject.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]), new Long(StringDecryptor.decrypt(new byte[0], new byte[0])).longValue());
      adTemplate.mIsLeftSlipStatus = jSONObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.mPhotoResponseType = jSONObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.mPageInfo = new PageInfo();
      adTemplate.mPageInfo.parseJson(
          jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[0], new byte[0])));
      // new Boolean(String) is true only when the text equals "true", ignoring case. The fallback
      // for a missing key is therefore true or false depending on that decoded string.
      adTemplate.mIsForceJumpLandingPage = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]),
          new Boolean(StringDecryptor.decrypt(new byte[0], new byte[0])).booleanValue());
      adTemplate.mIsAudioEnable = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.mRewardVerifyCalled = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.isWebViewDownload = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.watched = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.converted = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]));
      // Like the force-jump flag, fromCache gets its own default when the key is missing, so an
      // absent key does not always read back as false.
      adTemplate.fromCache = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]), new Boolean(StringDecryptor.decrypt(new byte[0], new byte[0])).booleanValue());
      adTemplate.loadDataTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.showStartTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.notNetworkRequest = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.downloadDuration = jSONObject.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.adLoadTotalTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.adShowStartTimeStamp = jSONObject.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]));
      adTemplate.mAdStatusInfo = new AdStatusInfo();
      adTemplate.mAdStatusInfo.parseJson(
          jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[0], new byte[0])));
    }
  }

  /**
   * Writes into the caller's object when one is given and returns that same instance; a null
   * target gets a new JSONObject. A null template throws NullPointerException on the first field
   * read.
   */
  public static JSONObject toJson(AdTemplate adTemplate, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Null and empty strings are left out, and parseJson turns a missing string key back into "".
    if (adTemplate.mOriginJString != null && !adTemplate.mOriginJString.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[0], new byte[0]),
          adTemplate.mOriginJString);
    }
    // A zero value is skipped. Example: posId 0 writes nothing and optLong reads the missing key
    // back as 0, while posId 42 is written and read back as 42.
    if (adTemplate.posId != 0) {
      JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.posId);
    }
    if (adTemplate.adStyle != 0) {
      JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.adStyle);
    }
    if (adTemplate.type != 0) {
      JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.type);
    }
    if (adTemplate.contentType != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.contentType);
    }
    // The list is written without a check, so an empty list is still stored under its key.
    JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.adInfoList);
    if (adTemplate.impAdExtra != null && !adTemplate.impAdExtra.equals("")) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.impAdExtra);
    }
    if (adTemplate.llsid != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.llsid);
    }
    if (adTemplate.mIsFromContent) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mIsFromContent);
    }
    if (adTemplate.extra != null && !adTemplate.extra.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.extra);
    }
    if (adTemplate.mUniqueId != null && !adTemplate.mUniqueId.equals("")) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mUniqueId);
    }
    if (adTemplate.mBidEcpm != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mBidEcpm);
    }
    // Nested models go through putModel with no null or default check, unlike the scalar fields
    // around them.
    JsonUtils.putModel(jSONObject,
        StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mAdScene);
    if (adTemplate.realShowType != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.realShowType);
    }
    if (adTemplate.mInitVoiceStatus != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mInitVoiceStatus);
    }
    if (adTemplate.mMediaPlayerType != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mMediaPlayerType);
    }
    JsonUtils.putModel(jSONObject,
        StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mVideoPlayerStatus);
    // Both time parameters are written even when zero. Their parse fallback need not be zero, so
    // leaving them out could read back a different value.
    JsonUtils.putValue(jSONObject,
        StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mOutClickTimeParam);
    JsonUtils.putValue(jSONObject,
        StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mVisibleTimeParam);
    if (adTemplate.mIsLeftSlipStatus != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mIsLeftSlipStatus);
    }
    if (adTemplate.mPhotoResponseType != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mPhotoResponseType);
    }
    JsonUtils.putModel(jSONObject,
        StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mPageInfo);
    // Always written, because a missing key reads back as its decoded default rather than false,
    // and an omitted false could turn into true.
    JsonUtils.putValue(jSONObject,
        StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mIsForceJumpLandingPage);
    if (adTemplate.mIsAudioEnable) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mIsAudioEnable);
    }
    if (adTemplate.mRewardVerifyCalled) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mRewardVerifyCalled);
    }
    if (adTemplate.isWebViewDownload) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.isWebViewDownload);
    }
    if (adTemplate.watched) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.watched);
    }
    if (adTemplate.converted) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.converted);
    }
    // fromCache is written unconditionally for the same reason: its parse fallback comes from a
    // decoded string, not from false.
    JsonUtils.putValue(jSONObject,
        StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.fromCache);
    if (adTemplate.loadDataTime != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.loadDataTime);
    }
    if (adTemplate.showStartTime != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.showStartTime);
    }
    if (adTemplate.notNetworkRequest) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.notNetworkRequest);
    }
    if (adTemplate.downloadDuration != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.downloadDuration);
    }
    if (adTemplate.adLoadTotalTime != 0) {
      JsonUtils.putValue(jSONObject,
          StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.adLoadTotalTime);
    }
    if (adTemplate.adShowStartTimeStamp != 0) {
      JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[0], new byte[0]),
          adTemplate.adShowStartTimeStamp);
    }
    JsonUtils.putModel(jSONObject,
        StringDecryptor.decrypt(new byte[0], new byte[0]), adTemplate.mAdStatusInfo);
    return jSONObject;
  }
  /**
   * Casts the generic model to AdTemplate; passing any other JsonModel throws ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject ob) {
    parseJson((AdTemplate) jsonModel, ob);
  }
  /**
   * Casts the model the same way as parseJson above, then delegates to the static writer and
   * returns the object it filled.
   */
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject ob) {
    return toJson((AdTemplate) jsonModel, ob);
  }
}
