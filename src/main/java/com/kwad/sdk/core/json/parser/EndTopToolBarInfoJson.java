/*
 * Converts the two strings of an EndTopToolBarInfo to and from JSON: a call-button description and
 * a reward icon URL. Absent keys read as empty, and empty values are not written. The
 * JsonConverter methods cast and delegate to the static methods, and toJson fills the caller's
 * object when one is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class EndTopToolBarInfoJson implements JsonConverter {
   public static void fromJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo info, JSONObject json) {
      if (json != null) {
         // Each field is overwritten whenever json is non-null, so a key missing from the input
         // replaces any earlier text with the empty string from optString.
         info.callButtonDescription = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (info.callButtonDescription == JSONObject.NULL) {
            info.callButtonDescription = "";
         }

         info.rewardIconUrl = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (info.rewardIconUrl == JSONObject.NULL) {
            info.rewardIconUrl = "";
         }
      }

   }

   public static JSONObject toJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo info, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      String key;
      if (info.callButtonDescription != null && !info.callButtonDescription.equals("")) {
         key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, info.callButtonDescription);
      }

      // The icon URL is stored as a plain string, and any non-empty value is written as is.
      if (info.rewardIconUrl != null && !info.rewardIconUrl.equals("")) {
         key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, info.rewardIconUrl);
      }

      return target;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo)model, json);
   }
}
