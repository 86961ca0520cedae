package com.ss.android.download.api.util;

import java.util.Iterator;

import org.json.JSONObject;

public class JsonMerger {
    /** A new object with the keys of each given object, in order: a later one's value wins. */
    public static JSONObject merge(JSONObject... jsons) {
        JSONObject merged = new JSONObject();
        for (JSONObject json : jsons) {
            if (json == null) {
                continue;
            }
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    merged.put(key, json.opt(key));
                } catch (Exception ignored) {
                }
            }
        }
        return merged;
    }

    public static long optLong(JSONObject json, String key) {
        return json == null ? 0L : json.optLong(key);
    }

    public static JSONObject mergeAll(JSONObject... jsons) {
        return merge(jsons);
    }

    public static JSONObject toNonNull(JSONObject json) {
        return json == null ? new JSONObject() : json;
    }

    public static String concat(String... strings) {
        StringBuilder builder = new StringBuilder();
        for (String string : strings) {
            if (string != null) {
                builder.append(string);
            }
        }
        return builder.toString();
    }
}
