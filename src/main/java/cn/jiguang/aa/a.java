/*
 * Collects report entries as JSON and keeps them as one array inside a JSON object that is
 * exchanged with e.a under a key, then turns that array into summaries per key. Writing goes from
 * a(Context, String[, String], int), which builds a record, to a(cn.jiguang.ab.a), which turns it
 * into a four-field JSONObject, to a(Context, JSONObject), which appends it to the array and
 * passes the whole object back to e.a. Reading goes from a(Context) to a(Context, JSONArray),
 * which groups entries by two string fields, counts each integer code and tracks the earliest and
 * latest time per first key. b(Context) passes the same key to e.e. The read, append and b paths
 * each run inside a block synchronized on a StringDecryptor.decrypt result, and both writing and
 * reading are gated by checks on cn.jiguang.au.a.a() with 2600.
 */
package cn.jiguang.aa;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.action.e;
import cn.jiguang.internal.JConstants;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class a {
    /**
     * Returns an empty array without reading anything when g(2600) on cn.jiguang.au.a.a() is true.
     * Otherwise it takes the array from the object returned by e.a and returns an empty array if
     * that array is missing or empty. If not, it returns the summary from a(Context, JSONArray),
     * which is null if summarizing throws.
     */
    public static JSONArray a(Context context) {
        if (cn.jiguang.au.a.a().g(2600)) {
            return new JSONArray();
        }
        JSONObject storeReport;
        // Only fetching the stored object happens inside the lock; summarizing runs after the lock
        // is released.
        synchronized (StringDecryptor.decrypt(new byte[0], new byte[0])) {
            storeReport = e.a(context, StringDecryptor.decrypt(new byte[0], new byte[0]));
        }
        // A null result from e.a is treated as an object with no entries, so the check below then
        // returns an empty array.
        if (storeReport == null) {
            storeReport = new JSONObject();
        }
        JSONArray entries = storeReport.optJSONArray(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (entries == null || entries.length() == 0) {
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[0], new byte[0]), 
					StringDecryptor.decrypt(new byte[0], new byte[0]));
            return new JSONArray();
        }
        return a(context, entries);
    }

    /**
     * Returns an empty array for null or empty input and null if anything throws, for example when
     * an element is not a JSONObject, so callers must handle both results. Each output group holds
     * the time range, the key with its marker prefix removed, and one detail object per second
     * key.
     */
    public static JSONArray a(Context context, JSONArray reports) {
        try {
            if (reports == null) {
                return new JSONArray();
            }
            if (reports.length() <= 0) {
                return new JSONArray();
            }
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[0], new byte[0]), 
					StringDecryptor.decrypt(new byte[0], new byte[0]) + reports.toString());
            // groups maps a first key to a map from second key to a map from code to occurrence
            // count. minTimes and maxTimes hold the earliest and latest timestamp seen for each
            // first key, in the units of the stored field.
            Map groups = new HashMap();
            Map minTimes = new HashMap();
            Map maxTimes = new HashMap();
            for (int i = 0; i < reports.length(); i++) {
                JSONObject item = reports.getJSONObject(i);
                // optString, optInt and optLong fall back to default values for missing fields, so
                // malformed entries are still counted under those defaults rather than skipped.
                String primary = item.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
                String secondary = item.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
                // equal keys are marked with a one-character prefix, stripped again below
                if (TextUtils.equals(primary, secondary)) {
                    primary = StringDecryptor.decrypt(new byte[0], new byte[0]) + primary;
                }
                int optInt = item.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
                long optLong = item.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]));
                Map subGroups;
                Map codeCounts;
                // An existing first key has its time bounds and code counts updated in place. A
                // new first key starts with a count of one, and both of its bounds are set to this
                // entry's time.
                if (groups.containsKey(primary)) {
                    long minTime;
                    if (minTimes.get(primary) == null) {
                        minTime = optLong;
                    } else {
                        minTime = ((Long) minTimes.get(primary)).longValue();
                    }
                    long maxTime;
                    if (maxTimes.get(primary) == null) {
                        maxTime = optLong;
                    } else {
                        maxTime = ((Long) maxTimes.get(primary)).longValue();
                    }
                    // Example: times 5000, 2000 and 9000 under one key give a minimum of 2000 and
                    // a maximum of 9000, reported later as [2, 9] after dividing by 1000.
                    if (optLong <= minTime) {
                        minTimes.put(primary, Long.valueOf(optLong));
                    }
                    if (optLong >= maxTime) {
                        maxTimes.put(primary, Long.valueOf(optLong));
                    }
                    subGroups = (Map) groups.get(primary);
                    // Counts go up per code: codes 0, -1 and 0 under the same second key leave {0:
                    // 2, -1: 1}.
                    if (subGroups.containsKey(secondary)) {
                        codeCounts = (Map) subGroups.get(secondary);
                        if (codeCounts.containsKey(Integer.valueOf(optInt))) {
                            codeCounts.put(Integer.valueOf(optInt), Integer.valueOf(((Integer) codeCounts.get(Integer.valueOf(optInt))).intValue() + 1));
                        } else {
                            codeCounts.put(Integer.valueOf(optInt), Integer.valueOf(1));
                        }
                    } else {
                        codeCounts = new HashMap();
                        codeCounts.put(Integer.valueOf(optInt), Integer.valueOf(1));
                    }
                    subGroups.put(secondary, codeCounts);
                } else {
                    Map newSubGroups = new HashMap();
                    Map newCodeCounts = new HashMap();
                    newCodeCounts.put(Integer.valueOf(optInt), Integer.valueOf(1));
                    newSubGroups.put(secondary, newCodeCounts);
                    minTimes.put(primary, Long.valueOf(optLong));
                    maxTimes.put(primary, Long.valueOf(optLong));
                    subGroups = newSubGroups;
                }
                // For an existing first key this puts back the same map; for a new one it is the
                // step that stores the fresh map.
                groups.put(primary, subGroups);
            }
            JSONArray result = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                JSONObject group = new JSONObject();
                String str = (String) entry.getKey();
                // Both lookups succeed because every first key in groups was given both bounds
                // when it was first added.
                long minTime = ((Long) minTimes.get(str)).longValue();
                long maxTime = ((Long) maxTimes.get(str)).longValue();
                // time range in seconds
                JSONArray timeRange = new JSONArray();
                timeRange.put(minTime / 1000);
                timeRange.put(maxTime / 1000);
                group.put(StringDecryptor.decrypt(new byte[0], new byte[0]), timeRange);
                JSONArray details;
                // Removes the leading character only when the key starts with the marker, so
                // unmarked keys are reported unchanged. The minTimes and maxTimes lookups above
                // used the key before stripping.
                if (str.startsWith(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                    str = str.substring(1);
                }
                details = new JSONArray();
                for (Map.Entry subEntry : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
                    JSONObject detail = new JSONObject();
                    String subKey = (String) subEntry.getKey();
                    Map codeCounts = (Map) subEntry.getValue();
                    // Only codes 0 through -6 feed the base total and the summary string, and
                    // absent codes count as 0. Other codes stay in the map but are ignored unless
                    // the key matches a case below, so a code of 7 is never reported.
                    int intValue = codeCounts.containsKey(Integer.valueOf(0)) ? ((Integer) codeCounts.get(Integer.valueOf(0))).intValue() : 0;
                    int intValue2 = codeCounts.containsKey(Integer.valueOf(-1)) ? ((Integer) codeCounts.get(Integer.valueOf(-1))).intValue() : 0;
                    int intValue3 = codeCounts.containsKey(Integer.valueOf(-2)) ? ((Integer) codeCounts.get(Integer.valueOf(-2))).intValue() : 0;
                    int intValue4 = codeCounts.containsKey(Integer.valueOf(-3)) ? ((Integer) codeCounts.get(Integer.valueOf(-3))).intValue() : 0;
                    int intValue5 = codeCounts.containsKey(Integer.valueOf(-4)) ? ((Integer) codeCounts.get(Integer.valueOf(-4))).intValue() : 0;
                    int intValue6 = codeCounts.containsKey(Integer.valueOf(-5)) ? ((Integer) codeCounts.get(Integer.valueOf(-5))).intValue() : 0;
                    int intValue7 = codeCounts.containsKey(Integer.valueOf(-6)) ? ((Integer) codeCounts.get(Integer.valueOf(-6))).intValue() : 0;
                    // Example: {0: 2, -1: 1} gives a total of 3, with the other five base counts
                    // at 0.
                    int total = intValue + intValue2 + intValue3 + intValue4 + intValue5 + intValue6 + intValue7;
                    String extra = "";
                    // some group keys also count the positive codes
                    int kind = -1;
                    // kind becomes 0 or 1 only when the stripped key equals one of two specific
                    // strings. The hash case just narrows the check before the exact equals, and
                    // any other key leaves kind at -1 and extra empty.
                    switch (str.hashCode()) {
                        case 323924398:
                            if (str.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                                kind = 0;
                            }
                            break;
                        case 753371876:
                            if (str.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                                kind = 1;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (kind) {
                        // This case adds the counts for codes 1 and 2 to the total and appends
                        // each of them, after a separator string, to extra.
                        case 0:
                            int intValue8 = codeCounts.containsKey(Integer.valueOf(1)) ? ((Integer) codeCounts.get(Integer.valueOf(1))).intValue() : 0;
                            int intValue9 = codeCounts.containsKey(Integer.valueOf(2)) ? ((Integer) codeCounts.get(Integer.valueOf(2))).intValue() : 0;
                            total += intValue8 + intValue9;
                            extra = StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue8 + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue9;
                            break;
                        // This case does the same for codes 1 through 5, so five more counts join
                        // the total and extra.
                        case 1:
                            int intValue10 = codeCounts.containsKey(Integer.valueOf(1)) ? ((Integer) codeCounts.get(Integer.valueOf(1))).intValue() : 0;
                            int intValue11 = codeCounts.containsKey(Integer.valueOf(2)) ? ((Integer) codeCounts.get(Integer.valueOf(2))).intValue() : 0;
                            int intValue12 = codeCounts.containsKey(Integer.valueOf(3)) ? ((Integer) codeCounts.get(Integer.valueOf(3))).intValue() : 0;
                            int intValue13 = codeCounts.containsKey(Integer.valueOf(4)) ? ((Integer) codeCounts.get(Integer.valueOf(4))).intValue() : 0;
                            int intValue14 = codeCounts.containsKey(Integer.valueOf(5)) ? ((Integer) codeCounts.get(Integer.valueOf(5))).intValue() : 0;
                            total += intValue10 + intValue11 + intValue12 + intValue13 + intValue14;
                            extra = StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue10 + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue11 + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue12 + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue13 + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue14;
                            break;
                        default:
                            break;
                    }
                    // The summary string starts with the total, then the seven base counts in
                    // order from 0 to -6, each after a separator, then extra. It is stored beside
                    // the second key.
                    detail.put(StringDecryptor.decrypt(new byte[0], new byte[0]), total + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue2 + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue3 + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue4 + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue5 + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue6 + StringDecryptor.decrypt(new byte[0], new byte[0]) + intValue7 + extra);
                    detail.put(StringDecryptor.decrypt(new byte[0], new byte[0]), subKey);
                    details.put(detail);
                }
                group.put(StringDecryptor.decrypt(new byte[0], new byte[0]), str);
                group.put(StringDecryptor.decrypt(new byte[0], new byte[0]), details);
                cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + group.toString());
                result.put(group);
            }
            if (result.length() > 0) {
                return result;
            }
            return new JSONArray();
        } catch (Throwable th) {
            cn.jiguang.y.a.g(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + th.getMessage());
            return null;
        }
    }

    /**
     * Builds a four-field JSONObject from info's a() through d(). Null info or a failing put
     * returns null, and a(Context, cn.jiguang.ab.a) then skips storing.
     */
    public static JSONObject a(cn.jiguang.ab.a info) {
        if (info == null) {
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[0], new byte[0]), 
					StringDecryptor.decrypt(new byte[0], new byte[0]));
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(new byte[0], new byte[0]), info.a());
            json.put(StringDecryptor.decrypt(new byte[0], new byte[0]), info.b());
            json.put(StringDecryptor.decrypt(new byte[0], new byte[0]), info.c());
            json.put(StringDecryptor.decrypt(new byte[0], new byte[0]), info.d());
            return json;
        } catch (Throwable th) {
            cn.jiguang.y.a.h(StringDecryptor.decrypt(new byte[0], new byte[0]), 
					StringDecryptor.decrypt(new byte[0], new byte[0]) + th);
            return null;
        }
    }

    /**
     * Converts and appends in one step. The conversion result goes to cn.jiguang.y.a.b even when
     * it is null, but only a non-null object reaches a(Context, JSONObject).
     */
    public static void a(Context context, cn.jiguang.ab.a info) {
        JSONObject json = a(info);
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[0], new byte[0]), 
				StringDecryptor.decrypt(new byte[0], new byte[0]) + json);
        if (json != null) {
            a(context, json);
        }
    }

    /**
     * Uses one string as both keys. The summary marks such entries with a prefix, so they group
     * apart from entries whose two keys differ.
     */
    public static void a(Context context, String primary, int code) {
        a(context, primary, primary, code);
    }

    /**
     * Records nothing unless f(2600) on cn.jiguang.au.a.a() returns true. The record is built by
     * chained calls carrying both keys, the code and System.currentTimeMillis(), so stored times
     * are in milliseconds, which the summary divides by 1000.
     */
    public static void a(Context context, String primary, String secondary, int code) {
        if (cn.jiguang.au.a.a().f(2600)) {
            // A null context is replaced through JConstants.getAppContext before the record is
            // stored.
            if (context == null) {
				context = JConstants.getAppContext(context);
            }
            a(context, new cn.jiguang.ab.a().a(primary).b(secondary).a(code).a(System.currentTimeMillis()));
        }
    }

    /**
     * Appends one entry. It takes the object from e.a, creates the array if absent, adds the
     * report at the end and passes the whole object back to e.a, all within one synchronized
     * block. Duplicate reports are appended again, so the summary counts every occurrence.
     */
    public static void a(Context context, JSONObject report) {
        if (report == null) {
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[0], new byte[0]), 
					StringDecryptor.decrypt(new byte[0], new byte[0]));
            return;
        }
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[0], new byte[0]), 
				StringDecryptor.decrypt(new byte[0], new byte[0]) + report.toString());
        try {
            synchronized (StringDecryptor.decrypt(new byte[0], new byte[0])) {
                JSONObject storeReport = e.a(context, StringDecryptor.decrypt(new byte[0], new byte[0]));
                if (storeReport == null) {
                    storeReport = new JSONObject();
                }
                JSONArray entries = storeReport.optJSONArray(StringDecryptor.decrypt(new byte[0], new byte[0]));
                if (entries == null) {
                    entries = new JSONArray();
                }
                entries.put(report);
                // Putting the array back is needed when it was just created; for an existing array
                // it stores the same reference again.
                storeReport.put(StringDecryptor.decrypt(new byte[0], new byte[0]), entries);
                e.a(context, StringDecryptor.decrypt(new byte[0], new byte[0]), storeReport);
            }
        } catch (Throwable th) {
            // Errors are swallowed after being passed to cn.jiguang.y.a.f, so the caller gets no
            // sign that the report was dropped.
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[0], new byte[0]), 
					StringDecryptor.decrypt(new byte[0], new byte[0]) + th.getMessage());
        }
    }

    /**
     * Passes the storage key to e.e under the same kind of lock used by the read and append paths.
     */
    public static void b(Context context) {
        synchronized (StringDecryptor.decrypt(new byte[0], new byte[0])) {
            e.e(context, StringDecryptor.decrypt(new byte[0], new byte[0]));
        }
    }
}
