package cn.jiguang.connect;

import android.text.TextUtils;

import protection.runtime.strings.decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ProbeRecord {

    public final HostPort endpoint;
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
            String host = jsonObject.getString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            int port = jsonObject.getInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            HostPort endpoint = new HostPort(host, port);
            ProbeRecord record = new ProbeRecord(endpoint);
            record.attempts = jsonObject.optInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            record.firstSeenTime = jsonObject.optLong(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            record.lastSeenTime = jsonObject.optLong(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            record.status = jsonObject.optInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return record;
        } catch (JSONException ignored) {
        }
        return null;
    }

    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), endpoint.host);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), endpoint.port);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), attempts);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), firstSeenTime);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), lastSeenTime);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), status);
            return jsonObject.toString();
        } catch (JSONException ignored) {
        }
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
        result = 31 * result + (int) (firstSeenTime ^ (firstSeenTime >>> 32));
        result = 31 * result + (int) (lastSeenTime ^ (lastSeenTime >>> 32));
        result = 31 * result + status;
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{}) + endpoint
                + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + attempts
                + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + firstSeenTime
                + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + lastSeenTime
                + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + status + '}';
    }
}
