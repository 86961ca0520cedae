/*
 * Copies the single name string of a NameHandler.NameInfo to and from JSON. The converter methods
 * cast the generic model and pass it to the static helpers, which read and write a key obtained
 * from StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.NameHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NameInfoJson
  implements JsonConverter
{
  /**
   * A null object leaves the name as it was. A missing key makes optString return its default, so
   * the field is never set to null here.
   */
  public static void fillNameInfo(NameHandler.NameInfo paramNameInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramNameInfo.name = paramJSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (paramNameInfo.name == JSONObject.NULL) {
      paramNameInfo.name = "";
    }
  }
  
  /**
   * Writes into the caller's object, or a new one when given null, and returns that object.
   */
  public static JSONObject nameInfoToJson(NameHandler.NameInfo paramNameInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A null name and an empty name are both omitted, so neither produces a key.
    if ((paramNameInfo.name != null) && (!paramNameInfo.name.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramNameInfo.name);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillNameInfo((NameHandler.NameInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return nameInfoToJson((NameHandler.NameInfo) paramJsonModel, paramJSONObject);
  }
}
