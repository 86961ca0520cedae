/*
 * Maps a BlockEvent to and from a JSONObject, including a list of BlockEvent.StackSample entries
 * that each parse their own array element. Every key is obtained from StringDecryptor when it is
 * used. Zero numbers and empty strings are left out when writing, since reading maps an absent key
 * back to 0 or "". Two fields have non-zero defaults and are therefore always written. The
 * JsonConverter overrides cast to BlockEvent and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventHolder implements JsonConverter {

    public static void fromJson(BlockEvent blockEvent, JSONObject json) {
        if (json == null) {
            return;
        }
        blockEvent.blockDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The second argument is the fallback for a key that is absent or not numeric. It is
        // parsed from a decrypted decimal string on every call, and new Long throws
        // NumberFormatException if that text is not a valid long.
        blockEvent.blockTimeThreshold = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Long(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        blockEvent.blockLoopInterval = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Long(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        blockEvent.calcBlockOverhead = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
       blockEvent.currentActivity = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (blockEvent.currentActivity == JSONObject.NULL) {
           blockEvent.currentActivity = "";
        }
        blockEvent.processName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (blockEvent.processName == JSONObject.NULL) {
           blockEvent.processName = "";
        }
       // A fresh list replaces any earlier samples, so parsing the same model twice does not
       // append. With no array under the key, the list stays empty.
       blockEvent.stackTraceSample = new ArrayList();
        JSONArray samples = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (samples != null) {
            for (int i = 0; i < samples.length(); i++) {
                JsonModel sample = new BlockEvent.StackSample();
                // optJSONObject returns null for an entry that is not an object, and that null is
                // handed to the sample's own parseJson unchanged.
                sample.parseJson(samples.optJSONObject(i));
               ((List) blockEvent.stackTraceSample).add(sample);
            }
        }

    }

    public static JSONObject toJson(BlockEvent blockEvent, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is omitted because optLong reads an absent key back as 0, so the round trip keeps
        // the value.
        if (blockEvent.blockDuration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.blockDuration);
        }
        // The threshold and interval are always written because their parse fallbacks are not
        // zero. Omitting a zero here would make it read back as the fallback instead.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.blockTimeThreshold);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.calcBlockOverhead);
        }
        if (blockEvent.currentActivity != null && !blockEvent.currentActivity.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.currentActivity);
        }
        if (blockEvent.processName != null && !blockEvent.processName.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.processName);
        }
        // The sample list is written whether or not it is empty, and whatever JsonUtils.putValue
        // does with a List decides its JSON form.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), blockEvent.stackTraceSample);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((BlockEvent) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((BlockEvent) jsonModel, json);
    }
}
