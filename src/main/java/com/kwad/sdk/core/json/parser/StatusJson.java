/*
 * Reads and writes the single int status of a StatusHandler.StatusData as JSON. The converter
 * methods cast the generic model and pass it to the static helpers, which take the key name from
 * StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StatusJson
  implements JsonConverter
{
  /**
   * A null object leaves status unchanged. A missing or non-numeric key sets it to 0 through the
   * optInt default.
   */
  public static void fillStatus(StatusHandler.StatusData paramStatusData, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramStatusData.status = paramJSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
  }
  
  /**
   * Writes into the given object, or a new one when given null, and returns that object.
   */
  public static JSONObject statusToJson(StatusHandler.StatusData paramStatusData, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A status of 0 is not written, so 0 and an absent key are the same on the JSON side.
    if (paramStatusData.status != 0) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramStatusData.status);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillStatus((StatusHandler.StatusData) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return statusToJson((StatusHandler.StatusData) paramJsonModel, paramJSONObject);
  }
}
