/*
 * Holds one connection entry in public fields and renders it as a JSONObject at three sizes. The
 * full form has eight fields, the brief form five, and the short form three, where flag appears
 * only in the short form. Each form passes value through truncate, so limit caps its length. A
 * JSONException makes the method return null instead of a partly filled object. equals looks only
 * at code and value.
 */
package cn.jiguang.common.data;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionInfo {
    public String name;
    public String value;
    public String type;
    public int code;
    public int level;
    public int flag;
    public String title;
    public String subtitle;
    public String content;

    /**
     * Returns s itself when length is negative or not below s.length(), otherwise its first length
     * characters: "abcdef" with 3 gives "abc", with -1 or 10 gives "abcdef". A null s throws
     * NullPointerException here, and the JSON methods catch only JSONException, so it reaches
     * their caller.
     */
    public static CharSequence truncate(CharSequence s, int length) {
        if (length < 0 || length >= s.length()) {
            return s;
        }
        return s.subSequence(0, length);
    }

    /**
     * Puts name, the truncated value, type, code, level, title, subtitle and content under keys
     * produced by StringDecryptor; flag is left out.
     */
    public JSONObject toJsonFull(int limit) {
        try {
            return new JSONObject()
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), truncate(value, limit))
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), code)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), level)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), title)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), subtitle)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Same leading five fields as toJsonFull, without title, subtitle and content.
     */
    public JSONObject toJsonBrief(int limit) {
        try {
            return new JSONObject()
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), truncate(value, limit))
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), code)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), level);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Drops name and adds flag, which neither of the other forms carries.
     */
    public JSONObject toJsonShort(int limit) {
        try {
            return new JSONObject()
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), truncate(value, limit))
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals a ConnectionInfo.
        if (o == null || o.getClass() != ConnectionInfo.class) {
            return false;
        }

        ConnectionInfo info = (ConnectionInfo) o;
        if (code != info.code) {
            return false;
        }
        // Null-safe: two entries with equal code and both values null count as equal.
        return value != null ? value.equals(info.value) : info.value == null;
    }
}
