/*
 * Copies the three text fields of AdMatrixInfo.DownloadTexts between the model and a JSONObject.
 * Each field is read with optString and written back only when it is non-empty. The JsonConverter
 * methods cast the generic JsonModel and delegate to the static pair, so both entry points give
 * the same result. Each key is fetched from StringDecryptor.decrypt at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class DownloadTextsJson implements JsonConverter {
   public static void fromJson(AdMatrixInfo.DownloadTexts texts, JSONObject json) {
      // A null object leaves every field as it was. A present object overwrites all three, because
      // optString yields an empty string for an absent key, so a missing key clears any earlier
      // text.
      if (json != null) {
         texts.adActionDescription = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (texts.adActionDescription == JSONObject.NULL) {
            texts.adActionDescription = "";
         }

         texts.installAppLabel = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (texts.installAppLabel == JSONObject.NULL) {
            texts.installAppLabel = "";
         }

         texts.openAppLabel = json.optString(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         if (texts.openAppLabel == JSONObject.NULL) {
            texts.openAppLabel = "";
         }
      }

   }

   public static JSONObject toJson(AdMatrixInfo.DownloadTexts texts, JSONObject json) {
      JSONObject target = json;
      // When the caller passes an object, keys are added to it in place and that same object is
      // returned; otherwise a fresh one is built.
      if (json == null) {
         target = new JSONObject();
      }

      String key;
      // Null and empty strings are both skipped, so parsing an object that lacks this key and
      // serializing again leaves the key absent rather than writing "".
      if (texts.adActionDescription != null && !texts.adActionDescription.equals("")) {
         key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, texts.adActionDescription);
      }

      if (texts.installAppLabel != null && !texts.installAppLabel.equals("")) {
         key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, texts.installAppLabel);
      }

      if (texts.openAppLabel != null && !texts.openAppLabel.equals("")) {
         key = StringDecryptor.decrypt(new byte[0], new byte[]{});
         JsonUtils.putValue(target, key, texts.openAppLabel);
      }

      return target;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((AdMatrixInfo.DownloadTexts)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdMatrixInfo.DownloadTexts)model, json);
   }
}
