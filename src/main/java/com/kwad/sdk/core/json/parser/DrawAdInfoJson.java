/*
 * Maps the single boolean forcedWatch of a DrawAdInfo to and from JSON. The interface methods cast
 * the JsonModel and delegate to the static versions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class DrawAdInfoJson implements JsonConverter {
   public static void fromJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo info, JSONObject json) {
      if (json != null) {
         // optBoolean gives false for an absent key or one it cannot read as a boolean, so such
         // input resets forcedWatch to false.
         info.forcedWatch = json.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[]{}));
      }

   }

   public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo info, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      // Only true is written. A false value is left out, which optBoolean reads back as false, so
      // the round trip holds.
      if (info.forcedWatch) {
         JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[0], new byte[]{}), info.forcedWatch);
      }

      return target;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo)model, json);
   }
}
