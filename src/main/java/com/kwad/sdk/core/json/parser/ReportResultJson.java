/*
 * Parses and builds the code and msg pair of a ReportResult. 0 and the empty string are the
 * defaults read for absent keys and left out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.result.ReportResult;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ReportResultJson implements JsonConverter {
   public static void fromJson(ReportResult result, JSONObject json) {
      if (json != null) {
         // optInt returns 0 for a missing or non-numeric code, so such a response cannot be told
         // apart from one carrying code 0.
         result.code = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         result.msg = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (result.msg == JSONObject.NULL) {
            result.msg = "";
         }
      }

   }

   public static JSONObject toJson(ReportResult result, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      // A result with code 0 and msg "" adds no keys to the target object.
      if (result.code != 0) {
         JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[0], new byte[]{}), result.code);
      }

      if (result.msg != null && !result.msg.equals("")) {
         String key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, result.msg);
      }

      return target;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((ReportResult)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((ReportResult)model, json);
   }
}
