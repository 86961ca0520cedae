/*
 * Reads and writes the boolean enabled flag of a WebViewFlag as JSON. The converter methods cast
 * the generic model and pass it to the static helpers, which take the key name from
 * StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewFlag;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewFlagJson
  implements JsonConverter
{
  /**
   * A null object returns early and leaves enabled untouched.
   */
  public static void fillWebViewFlag(WebViewFlag paramWebViewFlag, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optBoolean yields false when the key is absent or its value is not a boolean.
    paramWebViewFlag.enabled = paramJSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
  }
  
  /**
   * Writes into the caller's object, or a new one when given null, and returns that object.
   */
  public static JSONObject webViewFlagToJson(WebViewFlag paramWebViewFlag, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Only true is written. false is left out, since a missing key already parses back as false.
    if (paramWebViewFlag.enabled) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramWebViewFlag.enabled);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillWebViewFlag((WebViewFlag) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return webViewFlagToJson((WebViewFlag) paramJsonModel, paramJSONObject);
  }
}
