/*
 * Moves the single int visibility of a VisibilityInfo between that object and a JSONObject;
 * reading gives 0 for an absent key and writing omits 0, so 0 and absent are handled alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class VisibilityJson implements JsonConverter {
   public static void fromJson(VisibilityInfo info, JSONObject json) {
      if (json != null) {
         info.visibility = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
      }
   }

   public static JSONObject toJson(VisibilityInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Zero is skipped, so a passed json without a visibility key stays without one.
      if (info.visibility != 0) {
         JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.visibility);
      }

      return result;
   }

   /**
    * model must be a VisibilityInfo; any other JsonModel makes the cast throw ClassCastException.
    */
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((VisibilityInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((VisibilityInfo)model, json);
   }
}
