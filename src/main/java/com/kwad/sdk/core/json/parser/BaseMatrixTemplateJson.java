/*
 * Copies a matrix template's id and render type between an AdMatrixInfo.BaseMatrixTemplate model
 * and a JSONObject. The converter methods cast the generic model and pass it to the static fill
 * and to-JSON helpers. The helpers get each key from StringDecryptor.decrypt at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BaseMatrixTemplateJson
  implements JsonConverter
{
  /**
   * Returns early on a null object and leaves the model as it was. Otherwise optString and optInt
   * fill in their defaults for absent or unconvertible keys, so a missing render type becomes 0.
   */
  public static void fillBaseMatrixTemplate(AdMatrixInfo.BaseMatrixTemplate paramBaseMatrixTemplate, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramBaseMatrixTemplate.templateId = paramJSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (paramBaseMatrixTemplate.templateId == JSONObject.NULL) {
      paramBaseMatrixTemplate.templateId = "";
    }
    paramBaseMatrixTemplate.renderType = paramJSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
  }
  
  /**
   * Writes into the caller's object, or into a new one when given null, and returns that same
   * instance.
   */
  public static JSONObject baseMatrixTemplateToJson(AdMatrixInfo.BaseMatrixTemplate paramBaseMatrixTemplate, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A null id and an empty id are both left out, so neither puts a key in the output.
    if ((paramBaseMatrixTemplate.templateId != null) && (!paramBaseMatrixTemplate.templateId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseMatrixTemplate.templateId);
    }
    // A render type of 0 is skipped, which matches the 0 that optInt gives a missing key on the
    // way back in.
    if (paramBaseMatrixTemplate.renderType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseMatrixTemplate.renderType);
    }
    return localJSONObject;
  }

  /**
   * The cast throws ClassCastException if the model is not a BaseMatrixTemplate.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillBaseMatrixTemplate((AdMatrixInfo.BaseMatrixTemplate) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return baseMatrixTemplateToJson((AdMatrixInfo.BaseMatrixTemplate) paramJsonModel, paramJSONObject);
  }
}
