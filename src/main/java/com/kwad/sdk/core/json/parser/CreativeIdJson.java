/*
 * Moves the single creativeId long of a CreativeInfo between that object and a JSONObject, through
 * static read and write methods and JsonConverter adapters that cast to CreativeInfo and forward
 * to them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class CreativeIdJson implements JsonConverter {
   public static void fromJson(CreativeInfo info, JSONObject json) {
      if (json != null) {
         // The fallback Long is built from a decrypted string before optLong runs, even when the
         // key is present, so a non-numeric string makes every call with non-null json throw
         // NumberFormatException.
         info.creativeId = json.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]), new Long(StringDecryptor.decrypt(new byte[0], new byte[0])));
      }
   }

   public static JSONObject toJson(CreativeInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Unlike the other converters, creativeId is written even when it is 0.
      JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[0], new byte[0]), info.creativeId);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((CreativeInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((CreativeInfo)model, json);
   }
}
