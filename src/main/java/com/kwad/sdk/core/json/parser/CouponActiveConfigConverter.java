/*
 * Reads and writes a CouponActiveConfig as JSON: three integer settings, three title strings and
 * three nested models. parseJson fills the scalars with optInt and optString. It then replaces
 * each nested model with a fresh instance and lets that instance parse its own sub-object. toJson
 * writes a scalar only when it is non-zero or non-empty, and hands the nested models to
 * JsonUtils.putJsonModel. The instance overrides cast a JsonModel and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class CouponActiveConfigConverter implements JsonConverter {
   public static void parseJson(SdkConfigData.CouponActiveConfig config, JSONObject object) {
      if (object != null) {
         // optInt gives 0 for an absent key, and toJson later treats 0 as unset. For example, a
         // missing popUpShowTimeSeconds is read as 0 and is not written back out.
         config.popUpShowTimeSeconds = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         // optString falls back to the empty string for an absent key, so title is not null after
         // this assignment.
         config.title = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (config.title == JSONObject.NULL) {
            config.title = "";
         }

         config.secondTitle = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (config.secondTitle == JSONObject.NULL) {
            config.secondTitle = "";
         }

         config.bottomTitle = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (config.bottomTitle == JSONObject.NULL) {
            config.bottomTitle = "";
         }

         config.videoThreshold = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         config.videoSeconds = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         // A new TemplateConfig or ActivityInfo is created even when its sub-object is absent,
         // because optJSONObject then passes null. Each nested field is non-null after a parse.
         // What it contains then depends on how its own parseJson treats a null argument.
         config.couponOpenConfig = new TemplateConfig();
         config.couponOpenConfig.parseJson(object.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         config.couponInfoConfig = new TemplateConfig();
         config.couponInfoConfig.parseJson(object.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         config.activityInfo = new ActivityInfo();
         config.activityInfo.parseJson(object.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
      }
   }

   public static JSONObject toJson(SdkConfigData.CouponActiveConfig config, JSONObject object) {
      JSONObject json = object;
      // A supplied object is filled in and returned; a null argument makes a fresh JSONObject the
      // result.
      if (object == null) {
         json = new JSONObject();
      }

      if (config.popUpShowTimeSeconds != 0) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.popUpShowTimeSeconds);
      }

      // Null and empty titles are both skipped. An empty title writes no key, and parseJson turns
      // the missing key back into the empty string.
      if (config.title != null && !config.title.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.title);
      }

      if (config.secondTitle != null && !config.secondTitle.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.secondTitle);
      }

      if (config.bottomTitle != null && !config.bottomTitle.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.bottomTitle);
      }

      // videoThreshold and videoSeconds follow the same zero-means-absent rule as
      // popUpShowTimeSeconds.
      if (config.videoThreshold != 0) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.videoThreshold);
      }

      if (config.videoSeconds != 0) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.videoSeconds);
      }

      // The nested models are written without a null or emptiness check of their own. How a null
      // model is stored is left to JsonUtils.putJsonModel.
      JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.couponOpenConfig);
      JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.couponInfoConfig);
      JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.activityInfo);

      return json;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // Any other JsonModel type raises ClassCastException at this cast.
      parseJson((SdkConfigData.CouponActiveConfig) model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toJson((SdkConfigData.CouponActiveConfig) model, object);
   }
}
