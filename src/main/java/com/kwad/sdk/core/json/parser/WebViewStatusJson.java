/*
 * Reads and writes the status and progress ints of a WebViewStatus. 0 is the default both for
 * missing input keys and for values left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewStatusJson implements JsonConverter {
   public static void fromJson(WebViewStatus status, JSONObject json) {
      if (json != null) {
         // Both fields are overwritten on any non-null input, so an object lacking the key read
         // for status sets status to 0.
         status.status = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[]{}));
         status.progress = json.optInt(StringDecryptor.decrypt(new byte[0], new byte[]{}));
      }
   }

   public static JSONObject toJson(WebViewStatus status, JSONObject json) {
      JSONObject target = json;
      if (json == null) {
         target = new JSONObject();
      }

      // For example, status 0 and progress 50 write only the progress key, and reading that back
      // gives 0 and 50 again.
      if (status.status != 0) {
         JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[0], new byte[]{}), status.status);
      }

      if (status.progress != 0) {
         JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[0], new byte[]{}), status.progress);
      }

      return target;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((WebViewStatus)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((WebViewStatus)model, json);
   }
}
