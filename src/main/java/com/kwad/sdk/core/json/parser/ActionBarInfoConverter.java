/*
 * Copies three long timing fields between an ActionBarInfo model and a JSONObject, in both
 * directions. The static pair does the work. The two instance overrides let callers that only hold
 * a JsonConverter reach that pair by casting the JsonModel. Each JSON key is produced at call time
 * by StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ActionBarInfoConverter implements JsonConverter {
   public static void parseJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo info, JSONObject object) {
      // A null object assigns nothing, so the fields keep whatever values info already had.
      // optLong yields 0 when a key is absent.
      if (object != null) {
         info.translateBtnShowTime = object.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         info.lightBtnShowTime = object.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         info.cardShowTime = object.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
   }

   public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo info, JSONObject object) {
      JSONObject json = object;
      // A supplied object gets the keys merged into it and that same instance is returned; only a
      // null argument creates a new JSONObject.
      if (object == null) {
         json = new JSONObject();
      }

      // Zero counts as unset and is not written. A field equal to 0 therefore leaves no key, and
      // parseJson reads the missing key back as 0, so the round trip still ends at 0.
      if (info.translateBtnShowTime != 0L) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.translateBtnShowTime);
      }

      if (info.lightBtnShowTime != 0L) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.lightBtnShowTime);
      }

      if (info.cardShowTime != 0L) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.cardShowTime);
      }

      return json;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // Any model that is not an ActionBarInfo fails here with ClassCastException.
      parseJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, object);
   }
}
