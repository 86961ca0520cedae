/*
 * Reads and writes the text field of an ExposeTagInfo. ExposeTagInfo objects are also built in
 * bulk from an array by ExtraDisplayInfoJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ExposeTagInfoJson implements JsonConverter {
   public static void fromJson(AdStyleInfo.ExposeTagInfo info, JSONObject json) {
      // A null object is ignored, leaving text unchanged.
      if (json != null) {
         info.text = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (info.text == JSONObject.NULL) {
            info.text = "";
         }
      }

   }

   public static JSONObject toJson(AdStyleInfo.ExposeTagInfo info, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      // Text that is null or "" is left out, so the output never carries an empty string under
      // this key.
      if (info.text != null && !info.text.equals("")) {
         String key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, info.text);
      }

      return target;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((AdStyleInfo.ExposeTagInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdStyleInfo.ExposeTagInfo)model, json);
   }
}
