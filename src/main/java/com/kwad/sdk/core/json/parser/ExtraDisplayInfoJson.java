/*
 * Converts an ExtraDisplayInfo, whose only mapped field is a list of ExposeTagInfo. On the way in
 * it walks a JSONArray, and on the way out it hands the whole list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoJson implements JsonConverter {
   public static void fromJson(AdStyleInfo.ExtraDisplayInfo info, JSONObject json) {
      if (json != null) {
         // The list is replaced on every non-null input, even when the array key is absent, in
         // which case the result is an empty list.
         info.exposeTagInfoList = new ArrayList();
         JSONArray array = json.optJSONArray(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               AdStyleInfo.ExposeTagInfo tagInfo = new AdStyleInfo.ExposeTagInfo();
               // One entry is appended per array slot, so a three-slot array yields three tags.
               // optJSONObject gives null for a slot that is not an object, and that null is
               // passed to the tag's own parser.
               tagInfo.parseJson(array.optJSONObject(i));
               info.exposeTagInfoList.add(tagInfo);
            }
         }
      }

   }

   public static JSONObject toJson(AdStyleInfo.ExtraDisplayInfo info, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      // Unlike the other converters here, the list is written with no empty check.
      String key = StringDecryptor.decrypt(new byte[0], new byte[]{});
      JsonUtils.putValue(target, key, info.exposeTagInfoList);
      return target;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((AdStyleInfo.ExtraDisplayInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdStyleInfo.ExtraDisplayInfo)model, json);
   }
}
