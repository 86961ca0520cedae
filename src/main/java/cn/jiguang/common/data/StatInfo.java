/*
 * Holds a set of session and traffic statistics as public fields and writes all 21 of them into
 * one JSONObject. Only sessionId is shortened, cut to the given limit through truncate.
 */
package cn.jiguang.common.data;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class StatInfo {
    public String channel;
    public String sessionId;
    public long startTime;
    public long endTime;
    public long duration;
    public long bytes;
    public int count;
    public String packageName;
    public String appKey;
    public String version;
    public String host;
    public String ip;
    public long rxBytes;
    public long txBytes;
    public long sentCount;
    public long receivedCount;
    public long totalTime;
    public int retryCount;
    public int successCount;
    public int failureCount;
    public int type;

    /**
     * Returns s when length is negative or at least s.length(), otherwise the first length
     * characters: "session42" with 7 gives "session".
     */
    public static CharSequence truncate(CharSequence s, int length) {
        if (length < 0 || length >= s.length()) {
            return s;
        }
        return s.subSequence(0, length);
    }

    /**
     * The numeric fields go in as JSON numbers and the strings as they are. null string fields
     * other than sessionId are accepted by put. A null sessionId, however, makes truncate throw
     * NullPointerException, which the JSONException catch below does not handle.
     */
    public JSONObject toJson(int limit) {
        try {
            return new JSONObject()
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appKey)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), version)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), truncate(sessionId, limit))
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), channel)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), startTime)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), endTime)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), duration)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bytes)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), host)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ip)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rxBytes)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), txBytes)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sentCount)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), receivedCount)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), totalTime)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), retryCount)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), successCount)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), failureCount);
        } catch (JSONException e) {
            // On a JSONException no partial object comes back; callers must handle null.
            return null;
        }
    }
}
