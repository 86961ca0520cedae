package cn.jiguang.deviceid2;

import android.content.Context;

import cn.jiguang.prefs.PersistentCache;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.report.ReportSwitch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pieces a device id was made from (hardware address, serial, random part, time) and the id that
 * the server registered; kept in the core's persistent settings, and reported when an id is made.
 */
public class ReportCache {
    private final JSONObject record = new JSONObject();

    private ReportCache put(String key, Object value) {
        try {
            record.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public ReportCache setSessionId(String mac) {
        return put("mac", mac);
    }

    public ReportCache setPackageName(String serial) {
        return put("serial", serial);
    }

    public ReportCache setTag(String random) {
        return put("random", random);
    }

    public ReportCache setACKTime(long time) {
        return put("time", time);
    }

    public ReportCache setAction(String deviceIds) {
        return put("devids", deviceIds);
    }

    public ReportCache withDeviceId(String deviceId) {
        return put("deviceId", deviceId);
    }

    /** Merges this record into the kept one. */
    public void save(Context context) {
        JSONObject kept = read(context);
        for (java.util.Iterator<String> keys = record.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                kept.put(key, record.get(key));
            } catch (JSONException e) {
            }
        }
        PrefsHelper.storeItems(context, PersistentCache.deviceRecord().setValue(kept.toString()));
    }

    /** Keeps the record and hands it to the core's reporter. */
    public void send(Context context) {
        save(context);
        ReportSwitch.applyJson(context, "device_id", read(context));
    }

    public JSONObject read(Context context) {
        try {
            return new JSONObject(PrefsHelper.getValue(context, PersistentCache.deviceRecord()));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
