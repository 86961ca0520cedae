/*
 * Copies an ad track entry, an int type plus a list of URL strings, between an AdInfo.AdTrackInfo
 * and a JSONObject, with the same omit-on-zero rule used by the other converters.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdTrackInfo} fields from and to JSON; the keys are decoded at runtime.
 */
public final class AdTrackInfoJsonConverter implements JsonConverter {
  /**
   * A null JSON object leaves the track info untouched; otherwise type is overwritten, reading as
   * 0 when missing.
   */
  public static void parseJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
    if (jSONObject != null) {
      adTrackInfo.type = jSONObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
      // The URL list is always replaced, so a missing array yields an empty list rather than
      // keeping earlier URLs.
      adTrackInfo.urls = new ArrayList<>();
      JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptor.decrypt(new byte[0], new byte[0]));
      if (optJSONArray != null) {
        for (int i = 0; i < optJSONArray.length(); i++) {
          // Each element is cast to String, so a number, object or JSON null in the array throws
          // ClassCastException.
          adTrackInfo.urls.add((String) optJSONArray.opt(i));
        }
      }
    }
  }

  public static JSONObject toJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A type of 0 is not written, and parseJson reads the missing key back as 0.
    if (adTrackInfo.type != 0) {
      JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[0], new byte[0]), adTrackInfo.type);
    }
    // urls is written unconditionally, even when the list is empty.
    JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[0], new byte[0]), adTrackInfo.urls);
    return jSONObject;
  }
  /**
   * Casts to AdTrackInfo; any other JsonModel throws ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject ob) {
    parseJson((AdInfo.AdTrackInfo) jsonModel, ob);
  }
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject ob) {
    return toJson((AdInfo.AdTrackInfo) jsonModel, ob);
  }
}
