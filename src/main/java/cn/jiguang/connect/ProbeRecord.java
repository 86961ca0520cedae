/*
 * Holds one endpoint's probe statistics and converts them to and from JSON text. fromJson needs
 * the host and port keys: getString and getInt throw JSONException when they are missing, and the
 * whole parse then returns null. The four counters default to 0 when absent. toJson writes the
 * same six fields. equals and hashCode cover all five fields, so the mutable counters affect both.
 */
package cn.jiguang.connect;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ProbeRecord {

    /**
     * Final, though equals and hashCode still allow it to be null.
     */
    public final HostPort endpoint;
    /**
     * Public and mutable, and part of equals and hashCode, so changing a record kept in a hash set
     * or map breaks lookup.
     */
    public int attempts;
    public long firstSeenTime;
    public long lastSeenTime;
    public int status;

    public ProbeRecord(HostPort endpoint) {
        this.endpoint = endpoint;
    }

    public static ProbeRecord fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String host = jsonObject.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int port = jsonObject.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            HostPort endpoint = new HostPort(host, port);
            ProbeRecord record = new ProbeRecord(endpoint);
            // optInt and optLong return 0 for a missing key, so only the host and port are
            // required.
            record.attempts = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            record.firstSeenTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            record.lastSeenTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            record.status = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return record;
        } catch (JSONException ignored) {
        }
        return null;
    }

    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Needs a non-null endpoint: endpoint.host would throw NullPointerException, which the
            // JSONException catch does not handle.
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), endpoint.host);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), endpoint.port);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), attempts);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), firstSeenTime);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), lastSeenTime);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), status);
            return jsonObject.toString();
        } catch (JSONException ignored) {
        }
        // Reached only on JSONException.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProbeRecord)) return false;

        ProbeRecord record = (ProbeRecord) o;

        return attempts == record.attempts
                && firstSeenTime == record.firstSeenTime
                && lastSeenTime == record.lastSeenTime
                && status == record.status
                && (endpoint != null ? endpoint.equals(record.endpoint) : record.endpoint == null);

    }

    @Override
    public int hashCode() {
        int result = endpoint != null ? endpoint.hashCode() : 0;
        result = 31 * result + attempts;
        // Folds the 64-bit long into an int by XORing its halves; for example, 0x100000001 becomes
        // 1 ^ 1 = 0.
        result = 31 * result + (int) (firstSeenTime ^ (firstSeenTime >>> 32));
        result = 31 * result + (int) (lastSeenTime ^ (lastSeenTime >>> 32));
        result = 31 * result + status;
        return result;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + endpoint
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + attempts
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + firstSeenTime
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastSeenTime
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status + '}';
    }
}
