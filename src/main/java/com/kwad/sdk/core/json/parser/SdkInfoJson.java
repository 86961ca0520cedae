/*
 * Serializes SdkInfo, which has four strings (version, name, build, extra) and three longs
 * (startTime, endTime, timeStamp). The strings follow the sibling converters' rule: read with
 * optString and written only when non-empty. The longs are always written, zero included, and on
 * read they fall back to a default that is itself a decrypted string parsed as a long. The static
 * pair does the work, and the interface methods cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.info.model.SdkInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class SdkInfoJson implements JsonConverter {
   public static void fromJson(SdkInfo info, JSONObject json) {
      if (json != null) {
         info.sdkVersion = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (info.sdkVersion == JSONObject.NULL) {
            info.sdkVersion = "";
         }

         // The fallback argument is built before optLong runs, so new Long parses the decrypted
         // string on every call, even when the key is present. It throws NumberFormatException if
         // that string is not a valid long.
         info.startTime = json.optLong(StringDecryptor.decrypt(new byte[0], new byte[]{}), (new Long(StringDecryptor.decrypt(new byte[0], new byte[]{}))).longValue());
         info.endTime = json.optLong(StringDecryptor.decrypt(new byte[0], new byte[]{}), (new Long(StringDecryptor.decrypt(new byte[0], new byte[]{}))).longValue());
         info.timeStamp = json.optLong(StringDecryptor.decrypt(new byte[0], new byte[]{}), (new Long(StringDecryptor.decrypt(new byte[0], new byte[]{}))).longValue());
         info.sdkName = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (info.sdkName == JSONObject.NULL) {
            info.sdkName = "";
         }

         info.sdkBuild = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (info.sdkBuild == JSONObject.NULL) {
            info.sdkBuild = "";
         }

         info.sdkExtra = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (info.sdkExtra == JSONObject.NULL) {
            info.sdkExtra = "";
         }
      }

   }

   public static JSONObject toJson(SdkInfo info, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      String key;
      if (info.sdkVersion != null && !info.sdkVersion.equals("")) {
         key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, info.sdkVersion);
      }

      // The three time values have no zero check, so an SdkInfo holding 0 in each still produces
      // all three keys.
      key = StringDecryptor.decrypt(new byte[0], new byte[]{});
      JsonUtils.putValue(target, key, info.startTime);
      key = StringDecryptor.decrypt(new byte[0], new byte[]{});
      JsonUtils.putValue(target, key, info.endTime);
      key = StringDecryptor.decrypt(new byte[0], new byte[]{});
      JsonUtils.putValue(target, key, info.timeStamp);
      if (info.sdkName != null && !info.sdkName.equals("")) {
         key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, info.sdkName);
      }

      if (info.sdkBuild != null && !info.sdkBuild.equals("")) {
         key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, info.sdkBuild);
      }

      // sdkExtra is handled as an opaque string; nothing here parses its contents.
      if (info.sdkExtra != null && !info.sdkExtra.equals("")) {
         key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, info.sdkExtra);
      }

      return target;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((SdkInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((SdkInfo)model, json);
   }
}
