/*
 * Maps the reportUrl string of a ReportInfo to and from JSON. It is read with optString and
 * written only when non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ReportInfoJson implements JsonConverter {
   public static void fromJson(ReportInfo info, JSONObject json) {
      if (json != null) {
         // An absent key sets reportUrl to the empty string, which toJson then skips.
         info.reportUrl = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (info.reportUrl == JSONObject.NULL) {
            info.reportUrl = "";
         }
      }

   }

   public static JSONObject toJson(ReportInfo info, JSONObject json) {
      // When the caller's object is non-null it is reused and returned, so its other keys stay
      // alongside the one added here.
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      if (info.reportUrl != null && !info.reportUrl.equals("")) {
         String key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, info.reportUrl);
      }

      return target;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((ReportInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((ReportInfo)model, json);
   }
}
