/*
 * Small org.json helpers: pretty printing with a fallback to compact output, copying chosen or all
 * keys between objects, measuring serialized byte length and testing for emptiness. A
 * JSONException on one key is swallowed so the remaining keys are still processed.
 */
package cn.jiguang.device3;

import app.ui.splash.progress.StringDecryptor;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static String toPrettyString(JSONObject object) {
        if(object == null)
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        try {
            // Indents by 2 spaces. If that throws JSONException, the compact toString below is
            // returned instead.
            return object.toString(2);
        } catch (JSONException e) {
            // fall back to compact form
        }
        return object.toString();
    }

    public static JSONObject pickKeys(JSONObject json, Set<String> keys) {
        JSONObject r = new JSONObject();
        if(keys == null || keys.isEmpty())
            return r;
        for(String key : keys) {
            try {
                // opt returns null for a missing key, and org.json's put with a null value removes
                // the key, so missing keys are simply absent from the result.
                r.put(key, json.opt(key));
            } catch(JSONException e) {
                // ignored
            }
        }
        return r;
    }

    public static void copyInto(JSONObject intoJSONObject, JSONObject copy) {
        if(copy == null || copy.length() == 0 || intoJSONObject == null)
            return;
        Iterator<String> it = copy.keys();
        String key;
        while(it.hasNext()) {
            key = it.next();
            try {
                // Keys already present in the target are overwritten by values from copy.
                intoJSONObject.put(key, copy.get(key));
            } catch (JSONException e) {
                // Ignore this key
            }
        }
    }

    public static int byteLength(JSONObject json) {
        if(json == null || json.length() == 0)
            return 0;

        try {
            // Length of the serialized text as converted by StringUtils.toBytes. Any error yields
            // 0, the same as a null or empty object.
            return StringUtils.toBytes(json.toString()).length;
        } catch (Throwable e) {
            // ignore
        }
        return 0;
    }

    public static boolean isEmpty(JSONObject obj) {
        return obj == null || obj.length() == 0;
    }
}
