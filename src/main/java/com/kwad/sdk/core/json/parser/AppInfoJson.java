/*
 * Copies a flat record of device and host-app details between an AppInfo object and a JSONObject,
 * in both directions. fromJson reads each field with the opt getters, so a missing key sets the
 * field to its type's default. toJson writes a field only when it differs from that default: a
 * non-empty string, a non-zero int or a true boolean. The two instance methods serve the
 * JsonConverter interface by casting the generic JsonModel to AppInfo and forwarding to the static
 * methods. Every JSON key is the result of a StringDecryptor.decrypt call made at the point of
 * use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.data.WebViewJsonData.AppInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Stateless, with no fields, so one instance can convert any number of AppInfo objects and the
 * static methods can be called without one.
 */
public final class AppInfoJson implements JsonConverter {
   /**
    * Fills info in place and does nothing when json is null, leaving every field as it was. When
    * json is not null, info must not be null or the first assignment throws NullPointerException.
    * A key absent from json does not keep the old value: optString gives "" and optInt gives 0,
    * and that default overwrites the field.
    */
   public static void fromJson(AppInfo info, JSONObject json) {
      if (json != null) {
         info.imei = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.imei == JSONObject.NULL) {
            info.imei = "";
         }

         // optInt also coerces a numeric string such as "2" to 2, but falls back to 0 for a value
         // it cannot convert rather than throwing.
         info.platform = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
         info.osVersion = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.osVersion == JSONObject.NULL) {
            info.osVersion = "";
         }

         info.brand = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.brand == JSONObject.NULL) {
            info.brand = "";
         }

         // Width and height are read separately, so a payload carrying only one of them leaves the
         // other at 0.
         info.screenWidth = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
         info.screenHeight = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
         info.appVersion = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.appVersion == JSONObject.NULL) {
            info.appVersion = "";
         }

         info.appName = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.appName == JSONObject.NULL) {
            info.appName = "";
         }

         // String fields are stored exactly as optString returns them, with no trimming or
         // validation, so a whitespace-only value stays non-empty and toJson will write it back.
         info.appId = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.appId == JSONObject.NULL) {
            info.appId = "";
         }

         info.packageName = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.packageName == JSONObject.NULL) {
            info.packageName = "";
         }

         info.ip = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.ip == JSONObject.NULL) {
            info.ip = "";
         }

         info.userAgent = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.userAgent == JSONObject.NULL) {
            info.userAgent = "";
         }

         info.language = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.language == JSONObject.NULL) {
            info.language = "";
         }

         info.locale = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.locale == JSONObject.NULL) {
            info.locale = "";
         }

         info.model = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.model == JSONObject.NULL) {
            info.model = "";
         }

         info.manufacturer = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.manufacturer == JSONObject.NULL) {
            info.manufacturer = "";
         }

         // Like every int here, networkType is 0 both when the key is absent and when it holds 0,
         // so a later reader cannot tell those cases apart.
         info.networkType = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
         info.carrier = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.carrier == JSONObject.NULL) {
            info.carrier = "";
         }

         info.orientation = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
         info.timezone = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.timezone == JSONObject.NULL) {
            info.timezone = "";
         }

         info.country = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.country == JSONObject.NULL) {
            info.country = "";
         }

         info.region = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.region == JSONObject.NULL) {
            info.region = "";
         }

         // optBoolean gives false for an absent key and also accepts the strings "true" and
         // "false" in place of a JSON boolean.
         info.isRooted = json.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]));
         info.statusBarHeight = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
         info.dpi = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
         // gaid, oaid and androidId are read independently; any mix of them may be empty after
         // parsing.
         info.gaid = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.gaid == JSONObject.NULL) {
            info.gaid = "";
         }

         info.oaid = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.oaid == JSONObject.NULL) {
            info.oaid = "";
         }

         info.androidId = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.androidId == JSONObject.NULL) {
            info.androidId = "";
         }

         info.buildId = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.buildId == JSONObject.NULL) {
            info.buildId = "";
         }

         // A battery level sent as 0 is indistinguishable from no level at all, both here and when
         // it is written out.
         info.batteryLevel = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
         info.screenRotation = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
         info.hostPackageName = json.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
         if (info.hostPackageName == JSONObject.NULL) {
            info.hostPackageName = "";
         }

      }
   }

   /**
    * Writes into the given json, or into a new JSONObject when json is null, and returns whichever
    * was used, so a caller passing its own object gets that same object back with fields added.
    * Keys already in a passed object stay untouched for every field that is skipped. info must not
    * be null.
    */
   public static JSONObject toJson(AppInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Each string field is skipped when null or empty, so a field that fromJson set to ""
      // because its key was missing writes nothing back.
      if (info.imei != null && !info.imei.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.imei);
      }

      // Zero ints are left out: platform 3 is written, platform 0 is not, which matches the 0 that
      // optInt gives when reading an absent key.
      if (info.platform != 0) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.platform);
      }

      if (info.osVersion != null && !info.osVersion.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.osVersion);
      }

      if (info.brand != null && !info.brand.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.brand);
      }

      if (info.screenWidth != 0) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.screenWidth);
      }

      if (info.screenHeight != 0) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.screenHeight);
      }

      if (info.appVersion != null && !info.appVersion.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.appVersion);
      }

      if (info.appName != null && !info.appName.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.appName);
      }

      if (info.appId != null && !info.appId.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.appId);
      }

      if (info.packageName != null && !info.packageName.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.packageName);
      }

      if (info.ip != null && !info.ip.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.ip);
      }

      if (info.userAgent != null && !info.userAgent.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.userAgent);
      }

      if (info.language != null && !info.language.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.language);
      }

      if (info.locale != null && !info.locale.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.locale);
      }

      if (info.model != null && !info.model.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.model);
      }

      if (info.manufacturer != null && !info.manufacturer.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.manufacturer);
      }

      if (info.networkType != 0) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.networkType);
      }

      if (info.carrier != null && !info.carrier.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.carrier);
      }

      if (info.orientation != 0) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.orientation);
      }

      if (info.timezone != null && !info.timezone.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.timezone);
      }

      if (info.country != null && !info.country.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.country);
      }

      if (info.region != null && !info.region.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.region);
      }

      // Only true is written; false is what optBoolean returns for a missing key, so leaving it
      // out reads back the same.
      if (info.isRooted) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.isRooted);
      }

      if (info.statusBarHeight != 0) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.statusBarHeight);
      }

      if (info.dpi != 0) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.dpi);
      }

      if (info.gaid != null && !info.gaid.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.gaid);
      }

      if (info.oaid != null && !info.oaid.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.oaid);
      }

      if (info.androidId != null && !info.androidId.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.androidId);
      }

      if (info.buildId != null && !info.buildId.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.buildId);
      }

      // batteryLevel and screenRotation follow the same non-zero rule, so a rotation of 0 never
      // appears in the output.
      if (info.batteryLevel != 0) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.batteryLevel);
      }

      if (info.screenRotation != 0) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.screenRotation);
      }

      // Last field written; the key order in the result follows the order of these checks only as
      // far as JSONObject keeps insertion order.
      if (info.hostPackageName != null && !info.hostPackageName.equals("")) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.hostPackageName);
      }

      // A null input is replaced by a new object, so the returned value is never null.
      return result;
   }

   /**
    * Adapter for JsonConverter; model must really be an AppInfo, or the cast throws
    * ClassCastException before any field is read.
    */
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((AppInfo)model, json);
   }

   /**
    * Same cast as parseJson; the static overload is chosen because its first parameter type is
    * AppInfo.
    */
   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AppInfo)model, json);
   }
}
