/*
 * Copies the key and value strings of a RangerConfig.RangerConfigItem to and from JSON. The
 * converter methods cast the generic model and delegate to the static helpers. The helpers take
 * their JSON key names from StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.ranger.RangerConfig;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RangerConfigItemJson
  implements JsonConverter
{
  /**
   * A null object returns early and leaves both fields unchanged. Otherwise key and value are read
   * independently, and each absent one gets the optString default.
   */
  public static void fillRangerConfigItem(RangerConfig.RangerConfigItem paramRangerConfigItem, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The item's own key field is read from a JSON key whose name comes from decrypt.
    paramRangerConfigItem.key = paramJSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (paramRangerConfigItem.key == JSONObject.NULL) {
      paramRangerConfigItem.key = "";
    }
    paramRangerConfigItem.value = paramJSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (paramRangerConfigItem.value == JSONObject.NULL) {
      paramRangerConfigItem.value = "";
    }
  }
  
  /**
   * Writes into the caller's object, or a new one when given null, and returns that object.
   */
  public static JSONObject rangerConfigItemToJson(RangerConfig.RangerConfigItem paramRangerConfigItem, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A null or empty key is left out, and so is a null or empty value. An item with both empty
    // therefore produces no entries at all.
    if ((paramRangerConfigItem.key != null) && (!paramRangerConfigItem.key.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramRangerConfigItem.key);
    }
    if ((paramRangerConfigItem.value != null) && (!paramRangerConfigItem.value.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramRangerConfigItem.value);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillRangerConfigItem((RangerConfig.RangerConfigItem) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return rangerConfigItemToJson((RangerConfig.RangerConfigItem) paramJsonModel, paramJSONObject);
  }
}
