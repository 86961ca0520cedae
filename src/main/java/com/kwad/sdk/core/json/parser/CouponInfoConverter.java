/*
 * Maps the seven display strings of a CouponInfo to and from a JSONObject. parseJson copies each
 * key with optString when it is given a non-null object. toJson writes a field only when it is
 * non-null and non-empty, into the object passed in or into a new one. The instance overrides cast
 * a JsonModel to CouponInfo and forward to the static methods, so the conversion works directly or
 * through the JsonConverter interface.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class CouponInfoConverter implements JsonConverter {
   public static void parseJson(CouponInfo info, JSONObject object) {
      // With a null object nothing is assigned, and the earlier values of info stay as they were.
      if (object != null) {
         // optString returns the empty string for a missing key, so none of the seven fields is
         // null after a parse of a non-null object.
         info.displayName = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (info.displayName == JSONObject.NULL) {
            info.displayName = "";
         }

         info.displayTitle = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (info.displayTitle == JSONObject.NULL) {
            info.displayTitle = "";
         }

         info.displayValue = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (info.displayValue == JSONObject.NULL) {
            info.displayValue = "";
         }

         info.displayBase = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (info.displayBase == JSONObject.NULL) {
            info.displayBase = "";
         }

         info.displayType = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (info.displayType == JSONObject.NULL) {
            info.displayType = "";
         }

         info.displayActionWords = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (info.displayActionWords == JSONObject.NULL) {
            info.displayActionWords = "";
         }

         // displayDiscount is read as text like the other six fields; no numeric conversion
         // happens in either direction.
         info.displayDiscount = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (info.displayDiscount == JSONObject.NULL) {
            info.displayDiscount = "";
         }

      }
   }

   public static JSONObject toJson(CouponInfo info, JSONObject object) {
      JSONObject json = object;
      // Passing an existing object adds these keys to it and returns it; passing null makes a new
      // JSONObject the result.
      if (object == null) {
         json = new JSONObject();
      }

      // Empty strings are left out. For example, a displayName of "" writes no key, and a later
      // parseJson of that output reads the missing key back as "", so the value survives the round
      // trip.
      if (info.displayName != null && !info.displayName.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.displayName);
      }

      if (info.displayTitle != null && !info.displayTitle.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.displayTitle);
      }

      if (info.displayValue != null && !info.displayValue.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.displayValue);
      }

      if (info.displayBase != null && !info.displayBase.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.displayBase);
      }

      if (info.displayType != null && !info.displayType.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.displayType);
      }

      if (info.displayActionWords != null && !info.displayActionWords.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.displayActionWords);
      }

      // Fields are written in the same order they are read. Each key is checked on its own, so any
      // subset of the seven may appear in the output.
      if (info.displayDiscount != null && !info.displayDiscount.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.displayDiscount);
      }

      return json;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // Passing any other JsonModel type raises ClassCastException at this cast.
      parseJson((CouponInfo) model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toJson((CouponInfo) model, object);
   }
}
