/*
 * Fetches a remote configuration in a background task and keeps the returned primary and secondary
 * address values in static caches and in encrypted storage. The task in nested class a first asks
 * g whether the stored fetch interval has passed. It then sends a request from h, which refuses to
 * send on several device checks. It parses the reply in b(Context, String), saves the reply's
 * interval with a 600-second floor, and chooses which addresses to keep. Static fields f, g, e_3,
 * h, c_3 and d_3 act as in-memory copies of preference values and are shared across all calls.
 * Only the lazy loaders b(Context) and c(Context) are synchronized.
 */
package cn.jiguang.aw;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.action.i;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class e {

    /**
     * Default request URL used by h. It is replaced by a_10 only when cn.jiguang.ak.a.a_2.a is
     * true and a_10 is non-empty.
     */
    public static final String b_3 = cn.jiguang.ar.c.b(new byte[]{});

    /**
     * In-memory copy of a persisted string. It is written by b(Context, String, String), reloaded
     * by i, sent in each request, and compared against the reply in the task. It stays null until
     * one of those runs.
     */
    public static String g = null;
    
    /**
     * Wall-clock time in milliseconds of the last stored fetch. The value 0 means it has not been
     * loaded yet, which makes g read it from preferences.
     */
    public static long c_3 = 0;
    
    /**
     * Minimum seconds between fetches. The default of 43200 is 12 hours, and stored values are
     * never below 600.
     */
    public static long d_3 = 43200L;
    
    /**
     * Cached primary address. An empty value makes b(Context) try encrypted storage again.
     */
    public static String e_3 = "";
    
    /**
     * Cached secondary address, handled by c(Context) the same way e_3 is handled by b(Context).
     */
    public static String h = "";
    
    /**
     * Optional replacement for b_3. It only takes effect when the cn.jiguang.ak.a.a_2.a flag is
     * set.
     */
    public static String a_10 = "";
    
    /**
     * On API levels above 28 this returns false without checking anything. Otherwise it is true
     * when either of two cn.jiguang.ak.d.a checks passes, and h then refuses to send a request.
     */
    public static boolean d(Context context){
        if (Build.VERSION.SDK_INT > 28) {
            return false;
        }
        if (cn.jiguang.ak.d.a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
            || cn.jiguang.ak.d.a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Background job queued by a(Context). It runs throttle check, request, parse, interval
     * update, address choice, storage and id/token save, in that order.
     */
    public static class a extends cn.jiguang.ak.e {
        public Context a_11;
        
        public a(Context context) {
            this.a_11 = context;
            this.d_3 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public void a() {
            // Every step is inside this try, so any exception only logs a message and leaves the
            // caches as they were at that point.
            try {
                if (a_11 == null) {
                    cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }

                // Throttle: nothing is sent until the interval stored by the last fetch has
                // elapsed.
                if (!e.e(a_11)) {
                    cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{11, -15, 34, -60, 7, -33, 45, -44, 36, -62, 2, -33, 47, -42, 12, -47, 47, -47, 38, -43, 51}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }

                // This holds the raw 200-status response body from h, or null. It is not a network
                // type; it is handed on to b(Context, String) for decoding.
                String netType = e.f(a_11);
                if (TextUtils.isEmpty(netType)) {
                    return;
                }

                JSONObject object = e.a(a_11, netType);
                if (object == null) {
                    return;
                }

                long fetchIntervalSeconds = object.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                String sessionId = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                String sessionToken = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                String secondaryIp = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                String tertiaryIp = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

                // The interval is stored before any reply value is checked, so even an unusable
                // reply resets the timer. For example, a reply interval of 300 or a missing one
                // (0) is stored as 600 seconds.
                e.a(a_11, fetchIntervalSeconds);
                
                // An empty session id, or one matching the sentinel string, is turned into "". The
                // same is done for tertiaryIp below, so the later code only sees real values or
                // "".
                if (TextUtils.isEmpty(sessionId) || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(sessionId)) {
                    cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{-118, -104, -93, -83, -122, -74, -84, -67, -91, -85, -125, -74, -82, -65, -115, -72, -82, -72, -89, -68, -78}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    sessionId = "";
                }
                if (TextUtils.isEmpty(tertiaryIp) || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(tertiaryIp)) {
                    cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    tertiaryIp = "";
                }
                
                // A session id equal to this constant clears both stored encrypted entries and
                // both caches, instead of choosing new addresses.
                if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(sessionId)){
                    cn.jiguang.ar.e.d(a_11, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    cn.jiguang.ar.e.d(a_11, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    e.c("");
                    e.d("");
                } else {
                    
                    // Since && binds tighter than ||, the reply's session id is taken when f is
                    // empty, or when sessionToken is non-empty and differs from f. Otherwise the
                    // previous primary is kept through b(Context). For example, f = "x" with
                    // sessionToken "y" takes sessionId, while sessionToken "" keeps the old value.
                    // f still holds the previous value here because it is only replaced at the end
                    // of this block.
                    String finalPrimaryIp = TextUtils.isEmpty(e.a()) || 
                        !TextUtils.isEmpty(sessionToken) && !TextUtils.equals(e.a(), sessionToken)
                            ? sessionId : e.b(a_11);
                    e.c(finalPrimaryIp);
                    
                    // This is the same rule for the secondary address: g is compared with
                    // secondaryIp, and tertiaryIp is chosen when they differ.
                    String finalSecondaryIp = TextUtils.isEmpty(e.b()) || 
                        !TextUtils.isEmpty(secondaryIp) && !TextUtils.equals(e.b(), secondaryIp)
                            ? tertiaryIp : e.c(a_11);
                    e.d(finalSecondaryIp);
                    
                    // Only non-empty addresses are encrypted with key cn.jiguang.ak.a.a_2.l and
                    // written to storage. An empty choice leaves the stored entry untouched,
                    // though the cache now holds "".
                    if (!TextUtils.isEmpty(e.c())) {
                        String encrypted = cn.jiguang.as.b.a(e.c(), cn.jiguang.ak.a.a_2.l);
                        cn.jiguang.ar.e.a(a_11, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), encrypted);
                    }
                    if (!TextUtils.isEmpty(e.d())) {
                        String encrypted = cn.jiguang.as.b.a(e.d(), cn.jiguang.ak.a.a_2.l);
                        cn.jiguang.ar.e.a(a_11, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), encrypted);
                    }
                    
                    // The pair is saved last so that the two comparisons above see the previous f
                    // and g. Saved this way, sessionToken becomes f and secondaryIp becomes g.
                    e.a(a_11, sessionToken, secondaryIp);
                }
            } catch (Throwable th) {
                cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
            }
        }
    }

    /**
     * The two values are written with separate apply calls. The static fields are updated even
     * when the preferences object is null.
     */
    public static void b(Context context, String id, String newToken) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(context, 
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            Context.MODE_PRIVATE);
        
        if (prefs != null) {
            prefs.edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), id).apply();
            prefs.edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), newToken).apply();
        }
        
        f = id;
        g = newToken;
    }
    /**
     * Loads f and g with "" as the default. When no preferences object is returned, both fields
     * keep their current values.
     */
    public static void i(Context context) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(context, 
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
            Context.MODE_PRIVATE);
        if (prefs != null) {
            f = prefs.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            g = prefs.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
    }
    /**
     * Returns the response body, or null when any gate fails. The gates are an empty value from
     * cn.jiguang.ak.d.b, zero from cn.jiguang.ak.d.c, a true cn.jiguang.ak.d.t, a true d(context),
     * a null request, a non-200 status, an empty body, or any exception.
     */
    public static String h(Context context) {
        try {
            String carrier = cn.jiguang.ak.d.b(context);
            if (TextUtils.isEmpty(carrier)) {
                cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }

            long storageSpace = cn.jiguang.ak.d.c(context);
            if (storageSpace == 0) {
                cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }

            if (cn.jiguang.ak.d.t(context)) {
                cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }

            if (d(context)) {
                cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }

            JSONObject request = a(context, carrier, storageSpace);
            if (request == null) {
                cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }

            String serverUrl = b_3;
            if (cn.jiguang.ak.a.a_2.a && !TextUtils.isEmpty(a_10)) {
                cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + a_10);
                serverUrl = a_10;
            }
            
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + serverUrl + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.toString());
            
            // Three header-style pairs are set on the request before its body. The body is the
            // request JSON passed through i.b with true; the reply is later passed through i.a
            // with true in b(Context, String).
            cn.jiguang.an.a httpRequest = new cn.jiguang.an.a(serverUrl);
            httpRequest.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            httpRequest.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            httpRequest.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            httpRequest.a(i.b(request.toString(), true));
            
            cn.jiguang.an.b execute = cn.jiguang.an.c.a(context, httpRequest);
            int statusCode = execute.b();
            String name = execute.a();
            
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + statusCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name);
            
            // Only status 200 with a non-empty body counts as success. Any other result falls
            // through to the final null, which ends the task.
            if (200 == statusCode && !TextUtils.isEmpty(name)) {
                return name;
            }
        } catch (Throwable th) {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
        }
        return null;
    }

    /**
     * Builds the request object. It calls i first so that f and g reflect stored values even on
     * the first run in a process. It also writes a constant 3 and an empty string, along with a
     * flag from feature check 1107 of cn.jiguang.au.a.
     */
    @TargetApi(16)
    public static JSONObject a(Context context, String netType, long storageSpace) {
        try {
            i(context);
            
            List<String> packageNames = cn.jiguang.common.n.c.a().d(context);
            
            boolean z = cn.jiguang.au.a.a().f(1107);
            
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(new byte[]{0x33, (byte)0xcb, 0x22, (byte)0xd0, 0x37, (byte)0xc2}, new byte[]{}), netType);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), storageSpace);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                f);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3);
            // This flag is inverted: it is 1 when the package list from cn.jiguang.common.n.c is
            // empty and 0 otherwise.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageNames.isEmpty()? 1 : 0);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), g);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), z ? 1 : 0);
            return json;
        } catch (Throwable th) {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
        }
        return null;
    }

    /**
     * Decodes the response text with i.a and parses it as JSON. It returns the inner data object
     * only when the reply's code is 2000, and returns null for empty input, a parse failure,
     * another code or a missing data object.
     */
    public static JSONObject b(Context context, String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return null;
        }

        try {
            String decrypted = i.a(encrypted, true);
            
            JSONObject response = new JSONObject(decrypted);
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{47, -77, 6, -122, 35, -99, 9, -106, 0, -128, 38, -99, 11, -108, 40, -109, 11, -109, 2, -105, 23}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + decrypted);

            int code = response.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String message = response.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            
            // optInt yields 0 for a missing code, so a reply without one is also rejected here.
            if (code != 2000) {
                cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                return null;
            }

            JSONObject data = response.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (data != null) {
                long fetchIntervalSeconds = data.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                String sessionId = data.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                String sessionToken = data.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                String secondaryIp = data.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                String tertiaryIp = data.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                
                cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) 
                        + fetchIntervalSeconds 
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sessionToken 
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sessionId
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + secondaryIp
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tertiaryIp);
                return data;
            }
        } catch (Throwable th) {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
        }
        return null;
    }

    /**
     * Lazily loads the last fetch time and interval on first use, or whenever c_3 is still 0. It
     * is true once elapsed milliseconds reach interval × 1000. For example, with a 43200-second
     * interval it becomes true after 43,200,000 ms, and a device that has never fetched (c_3 = 0)
     * is always due.
     */
    public static boolean g(Context context) {
        if (c_3 == 0) {
            SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(context, 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
            if (prefs != null) {
                c_3 = prefs.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
                d_3 = prefs.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 43200L);
            }
        }
        // If the clock is set back before c_3, the elapsed time is negative and no fetch happens
        // until the clock passes the old time plus the interval.
        long elapsedTime = System.currentTimeMillis() - c_3;
        return elapsedTime >= d_3 * 1000L;
    }

    /**
     * Records now as the last fetch and stores the larger of the given interval and 600 seconds.
     * For example, 300 becomes 600 and 1800 stays 1800. The in-memory fields are updated even when
     * no preferences object is returned.
     */
    public static void b(Context context, long newInterval) {
        c_3 = System.currentTimeMillis();
        long minInterval = 600L;
        long actualInterval = newInterval > minInterval ? newInterval : minInterval;
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(context, 
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit()
                .putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), c_3)
                .putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), actualInterval)
                .apply();
        }
        d_3 = actualInterval;
    }

    /**
     * Empty input yields a modifiable empty ArrayList. Otherwise the result is the fixed-size
     * Arrays.asList view of the split parts, which rejects add and remove.
     */
    public static List<String> b(String input) {
        List<String> list = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(input)) {
                return list;
            }
            list = Arrays.asList(input.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + list.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + input);
        } catch (Throwable th) {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
        }
        return list;
    }
    
    /**
     * Each entry is split into two parts. The second part becomes the map key, and the first part,
     * split again, becomes the list value. An entry with an empty first part is skipped, and a
     * repeated key keeps the last entry. Because split drops trailing empty strings, an entry with
     * fewer than two parts throws inside the try, and the map is returned with only the entries
     * parsed before it.
     */
    public static HashMap<String, List<String>> a(String input) {
        HashMap<String, List<String>> map = new HashMap<>();
        try {
            if (TextUtils.isEmpty(input)) {
                return map;
            }
            String[] maps = input.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            for (String str : maps) {
                String[] elements = str.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                String key = elements[0];
                String value = elements[1];
                if (!TextUtils.isEmpty(key)) {
                    map.put(value, Arrays.asList(key.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
                }
            }
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + input + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + map.size());
        } catch (Throwable th) {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
        }
        return map;
    }

    /**
     * The string argument is the encrypted response body from h, passed on to be decoded.
     */
    public static JSONObject a(Context context, String netType) {
        return b(context, netType);
    }

    public static void a(Context context, long fetchIntervalSeconds) {
        b(context, fetchIntervalSeconds);
    }

    public static void a(Context context, String id, String newToken) {
        b(context, id, newToken);
    }

    /**
     * Entry point: queues the fetch task through cn.jiguang.ak.d.b instead of running it on the
     * caller's thread.
     */
    public static void a(Context context) {
        cn.jiguang.ak.d.b(new a(context));
    }

    public static boolean e(Context context) {
        return g(context);
    }

    public static String f(Context context) {
        return h(context);
    }
    
    public static String a() {
        return f;
    }
    
    public static String b() {
        return g;
    }
    
    public static String c() {
        return e_3;
    }
    
    /**
     * Sets the cache only. Persisting the value is left to the task, which encrypts it separately.
     */
    public static String c(String ip) {
        e_3 = ip;
        return ip;
    }
    
    /**
     * Returns the cached primary address or decrypts the stored one with key
     * cn.jiguang.ak.a.a_2.l. When nothing is stored, the cache stays "" and every later call reads
     * storage again.
     */
    public static synchronized String b(Context context) {
        if (!TextUtils.isEmpty(e_3)) {
            return e_3;
        }
        
        String encrypted = cn.jiguang.ar.e.c(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(encrypted)) {
            e_3 = cn.jiguang.as.b.b(encrypted, cn.jiguang.ak.a.a_2.l);
        }
        
        return e_3;
    }
    
    public static String d() {
        return h;
    }
    
    public static String d(String ip) {
        h = ip;
        return ip;
    }
    
    /**
     * Does the same as b(Context) for the secondary address, using its own storage entry and the h
     * cache.
     */
    public static synchronized String c(Context context) {
        if (!TextUtils.isEmpty(h)) {
            return h;
        }
        
        String encrypted = cn.jiguang.ar.e.c(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(encrypted)) {
            h = cn.jiguang.as.b.b(encrypted, cn.jiguang.ak.a.a_2.l);
        }
        
        return h;
    }
    
    /**
     * Persisted counterpart of g. It is written by b(Context, String, String), reloaded by i, sent
     * in each request, and compared with the reply's sessionToken to decide whether to replace the
     * primary address.
     */
    public static String f;
}
