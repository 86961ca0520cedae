/*
 * Moves cardShowPlayCount and cardType of an EndCardInfo between the model and JSON as ints,
 * treating 0 as the default in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class EndCardInfoJson implements JsonConverter {
   public static void fromJson(AdMatrixInfo.EndCardInfo info, JSONObject json) {
      if (json != null) {
         // optInt returns 0 when the key is missing or not numeric, so a partial object sets the
         // missing value to 0.
         info.cardShowPlayCount = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         info.cardType = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[]{}));
      }

   }

   public static JSONObject toJson(AdMatrixInfo.EndCardInfo info, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      // Zero is omitted. For example, cardShowPlayCount 0 and cardType 2 produce only the second
      // key, which parses back to the same 0 and 2.
      if (info.cardShowPlayCount != 0) {
         JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[0], new byte[]{}), info.cardShowPlayCount);
      }

      if (info.cardType != 0) {
         JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[0], new byte[]{}), info.cardType);
      }

      return target;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((AdMatrixInfo.EndCardInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdMatrixInfo.EndCardInfo)model, json);
   }
}
