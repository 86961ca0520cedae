/*
 * Parses a MonitorConfig from JSON and writes it back: four keyword string lists, a list of
 * MonitorInfo entries, two int limits, a double rate and an int mode. The converter methods cast
 * the generic model and pass it to the static helpers. Each nested MonitorInfo parses itself
 * through its own parseJson. Keys and fallback defaults come from StringDecryptor.decrypt calls
 * made inline.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.model.MonitorInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashMonitorJson
  implements JsonConverter
{
  /**
   * A null object returns before any field is touched. Otherwise every field is reassigned in
   * order, so a failure partway leaves the earlier fields already replaced.
   */
  public static void fillCrashMonitor(MonitorConfig paramMonitorConfig, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // Each list is replaced with a fresh empty list before reading, so a missing or non-array key
    // leaves it empty rather than null or holding entries from an earlier parse.
    paramMonitorConfig.firstKeywords = new ArrayList();
    JSONArray localJSONArray1 = paramJSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (localJSONArray1 != null) {
      int i = 0;
      while (i < localJSONArray1.length())
      {
        // opt returns Object, and each element is cast to String. A number or nested object in the
        // array throws ClassCastException and stops the parse at this point.
        paramMonitorConfig.firstKeywords.add((String)localJSONArray1.opt(i));
        i += 1;
      }
    }
    paramMonitorConfig.secondKeywords = new ArrayList();
    localJSONArray1 = paramJSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (localJSONArray1 != null) {
      int i = 0;
      while (i < localJSONArray1.length())
      {
        paramMonitorConfig.secondKeywords.add((String)localJSONArray1.opt(i));
        i += 1;
      }
    }
    paramMonitorConfig.thirdKeywords = new ArrayList();
    localJSONArray1 = paramJSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (localJSONArray1 != null) {
      int i = 0;
      while (i < localJSONArray1.length())
      {
        paramMonitorConfig.thirdKeywords.add((String)localJSONArray1.opt(i));
        i += 1;
      }
    }
    paramMonitorConfig.fourthKeywords = new ArrayList();
    localJSONArray1 = paramJSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (localJSONArray1 != null) {
      int i = 0;
      while (i < localJSONArray1.length())
      {
        paramMonitorConfig.fourthKeywords.add((String)localJSONArray1.opt(i));
        i += 1;
      }
    }
    // monitorInfos is rebuilt the same way as the keyword lists, but its elements are models
    // rather than strings.
    paramMonitorConfig.monitorInfos = new ArrayList();
    JSONArray localJSONArray2 = paramJSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (localJSONArray2 != null)
    {
      int i = 0;
      while (i < localJSONArray2.length())
      {
        JsonModel localMonitorInfo = new MonitorInfo();
        // Every array slot yields one MonitorInfo, added in array order. For a slot that is not an
        // object, optJSONObject returns null and that null is what parseJson receives.
        localMonitorInfo.parseJson(localJSONArray2.optJSONObject(i));
        ((List) paramMonitorConfig.monitorInfos).add(localMonitorInfo);
        i += 1;
      }
    }
    // When the key is absent or not numeric, the limit falls back to a default built by parsing
    // another decrypted string with new Integer. If that string is not a valid integer,
    // NumberFormatException is thrown.
    paramMonitorConfig.firstLimit = paramJSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
    paramMonitorConfig.secondLimit = paramJSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
    // rate follows the same fallback rule, but parses its default with new Double.
    paramMonitorConfig.rate = paramJSONObject.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Double(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).doubleValue());
    // mode has no explicit fallback, so a missing key gives 0.
    paramMonitorConfig.mode = paramJSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
  }
  
  /**
   * Writes into the given object, or a new one when null, and returns it. The lists, both limits
   * and the rate are written unconditionally, so zeros and empty lists still appear in the output.
   */
  public static JSONObject crashMonitorToJson(MonitorConfig paramMonitorConfig, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramMonitorConfig.firstKeywords);
    JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramMonitorConfig.secondKeywords);
    JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramMonitorConfig.thirdKeywords);
    JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramMonitorConfig.fourthKeywords);
    JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramMonitorConfig.monitorInfos);
    JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramMonitorConfig.firstLimit);
    JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramMonitorConfig.secondLimit);
    JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramMonitorConfig.rate);
    // Only mode is dropped when it is 0, matching the 0 that optInt gives it on parse.
    if (paramMonitorConfig.mode != 0) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramMonitorConfig.mode);
    }
    return localJSONObject;
  }

  /**
   * The cast throws ClassCastException for any model other than MonitorConfig.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillCrashMonitor((MonitorConfig) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return crashMonitorToJson((MonitorConfig) paramJsonModel, paramJSONObject);
  }
}
