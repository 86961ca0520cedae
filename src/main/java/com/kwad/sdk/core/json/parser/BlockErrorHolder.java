/*
 * Converts a BlockErrorInfo to and from a JSONObject: two strings and two booleans, each stored
 * under a key obtained from StringDecryptor. fromJson fills the given model in place. toJson
 * writes into the given object, or into a new one when none is passed, and returns it. A string is
 * skipped when it is empty and a flag when it is false. Because optString and optBoolean read an
 * absent key as "" and false, a skipped field reads back unchanged. The two JsonConverter
 * overrides only cast the model and delegate, so a model of another type fails with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class BlockErrorHolder implements JsonConverter {

    public static void fromJson(BlockErrorInfo blockErrorInfo, JSONObject json) {
        // A null object leaves every field of the model as it was, including values from an
        // earlier parse.
        if (json == null) {
            return;
        }
       blockErrorInfo.errorType = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (blockErrorInfo.errorType == JSONObject.NULL) {
           blockErrorInfo.errorType = "";
        }
        blockErrorInfo.errorMsg = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (blockErrorInfo.errorMsg == JSONObject.NULL) {
           blockErrorInfo.errorMsg = "";
        }
       // optBoolean gives false when the key is missing or holds anything other than a boolean or
       // the text true or false.
       blockErrorInfo.fatal = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
       blockErrorInfo.handled = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(BlockErrorInfo blockErrorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // When the caller passes its own object, a skipped field does not remove a key already in
        // it, so that key keeps its old value.
        if (blockErrorInfo.errorType != null && !blockErrorInfo.errorType.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockErrorInfo.errorType);
        }
        if (blockErrorInfo.errorMsg != null && !blockErrorInfo.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockErrorInfo.errorMsg);
        }
        if (blockErrorInfo.fatal) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockErrorInfo.fatal);
        }
        if (blockErrorInfo.handled) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockErrorInfo.handled);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((BlockErrorInfo) jsonModel, json);
    }


    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((BlockErrorInfo) jsonModel, json);
    }
}
