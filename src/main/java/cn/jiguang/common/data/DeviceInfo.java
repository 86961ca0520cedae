/*
 * Holds one device property in four public strings, renders it as JSON with only name truncated to
 * a limit, and treats two instances as equal when their names match.
 */
package cn.jiguang.common.data;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    public String name;
    public String value;
    public String key;
    public String extra;

    public static CharSequence truncate(CharSequence s, int length) {
        if (length < 0 || length >= s.length()) {
            return s;
        }
        return s.subSequence(0, length);
    }

    /**
     * value, key and extra go in untruncated. A null name makes truncate throw
     * NullPointerException, which the JSONException catch does not stop.
     */
    public JSONObject toJson(int limit) {
        try {
            return new JSONObject()
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), truncate(name, limit))
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != DeviceInfo.class) {
            return false;
        }

        DeviceInfo info = (DeviceInfo) o;
        // Equality ignores value, key and extra; two null names count as equal.
        return name != null ? name.equals(info.name) : info.name == null;
    }
}
