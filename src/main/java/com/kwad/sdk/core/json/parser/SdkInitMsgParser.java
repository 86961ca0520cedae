/*
 * Maps SDKInitMsg to and from a JSONObject. The fields are two long timings (launchIntervalTime,
 * totalDurationTime), the int initStatus with its own read default, the string errorReason, and
 * five more ints. parseJson and toJson cast the JsonModel and hand off to fillFromJson and
 * buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class SdkInitMsgParser
        implements JsonConverter {

    /**
     * Returns at once for a null json and leaves the message as it was. Otherwise every field is
     * overwritten: missing numbers become 0 and a missing errorReason becomes "".
     */
    public static void fillFromJson(SDKInitMsg initMsg, JSONObject json) {
        if (json == null) {
            return;
        }

        initMsg.launchIntervalTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        initMsg.totalDurationTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // initStatus is the only field read with an explicit fallback: when its key is absent or
        // not numeric, optInt returns the integer parsed from the StringDecryptor result given as
        // the default. That parse runs on every call, even when the key is present, and new
        // Integer throws NumberFormatException if the string is not a number.
        initMsg.initStatus = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        initMsg.errorReason = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (initMsg.errorReason == JSONObject.NULL) {
            initMsg.errorReason = "";
        }
        initMsg.initCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        initMsg.initProcess = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        initMsg.initThread = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        initMsg.intDynamicSDK = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        initMsg.intBuildNumber = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Leaves out zero numbers and a null or empty errorReason. A message whose other fields are
     * all 0 or empty therefore yields an object with just the initStatus key.
     */
    public static JSONObject buildJson(SDKInitMsg initMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (initMsg.launchIntervalTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), initMsg.launchIntervalTime);
        }
        if (initMsg.totalDurationTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), initMsg.totalDurationTime);
        }
        // initStatus is written even when it is 0, so reading the output back returns the stored
        // status, not the fallback from fillFromJson.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), initMsg.initStatus);
        if (initMsg.errorReason != null && !initMsg.errorReason.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), initMsg.errorReason);
        }
        if (initMsg.initCount != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), initMsg.initCount);
        }
        if (initMsg.initProcess != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), initMsg.initProcess);
        }
        if (initMsg.initThread != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), initMsg.initThread);
        }
        if (initMsg.intDynamicSDK != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), initMsg.intDynamicSDK);
        }
        if (initMsg.intBuildNumber != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), initMsg.intBuildNumber);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((SDKInitMsg) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((SDKInitMsg) jsonModel, json);
    }
}
