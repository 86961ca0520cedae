/*
 * Holds one report record and turns it into a JSON object, writing each optional field only when
 * it has a meaningful value. Zero timestamps, signal and sequence values, a null label,
 * out-of-range coordinates and an empty filter set are left out, while kind, tag, source and a
 * constant zero are always written.
 */
package cn.jiguang.connect;

import app.ui.splash.progress.StringDecryptor;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportEntry {

    public int kind;

    public String tag;

    public String source;

    public long timestamp;

    public String label;

    public double latitude;

    public double longitude;

    public long accuracy;

    /**
     * Zero means unset and keeps the field out of the JSON; the same holds for sequence.
     */
    public int signal = 0;

    public int sequence = 0;

    public ReportEntry(int kind, String tag, String source, long timestamp, String label,
                       double latitude, double longitude, long accuracy) {
        this.kind = kind;
        this.tag = tag;
        this.source = source;
        this.timestamp = timestamp;
        this.label = label;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }


    /**
     * Bounds are strict: (0, 0) passes, but a latitude of exactly 90 or a longitude of exactly 180
     * fails, and NaN fails every comparison.
     */
    public static boolean isValidCoordinate(double latitude, double longitude) {
        return latitude > -90 && latitude < 90 && longitude > -180 && longitude < 180;
    }

    public JSONObject toJson(Set<String> filter) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kind);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
            // A fixed zero is written under its own key on every call.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
            if (timestamp != 0) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
            }
            if (label != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
            }
            // Latitude, longitude and accuracy go in together or not at all, depending only on the
            // coordinates.
            if (isValidCoordinate(latitude, longitude)) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), latitude);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), longitude);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), accuracy);
            }
            // Order in the array follows the iteration order of the given set.
            if (filter != null && !filter.isEmpty()) {
                JSONArray filterJsa = new JSONArray();
                for (String filterName : filter) {
                    filterJsa.put(filterName);
                }
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), filterJsa);
            }
            if (signal != 0) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signal);
            }
            if (sequence != 0) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sequence);
            }
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
        return json;
    }
}
