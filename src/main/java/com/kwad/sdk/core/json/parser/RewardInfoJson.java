/*
 * Transfers the rewardName string of a RewardInfo between the model and JSON. The cast in the
 * JsonConverter methods throws ClassCastException if a different JsonModel is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.page.model.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardInfoJson implements JsonConverter {
   public static void fromJson(RewardInfo info, JSONObject json) {
      if (json != null) {
         // optString yields "" for an absent key, so parsing always overwrites any earlier name.
         info.rewardName = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (info.rewardName == JSONObject.NULL) {
            info.rewardName = "";
         }
      }

   }

   public static JSONObject toJson(RewardInfo info, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      // Only a non-null, non-empty name is written; a name of "" leaves the output untouched.
      if (info.rewardName != null && !info.rewardName.equals("")) {
         String key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, info.rewardName);
      }

      return target;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((RewardInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((RewardInfo)model, json);
   }
}
