/*
 * Keeps scheduling and state values in one private SharedPreferences file that is opened on first
 * use and cached in a static field. Writers build each key by joining a name and a suffix with the
 * two a(...) helpers and save it with apply(), and readers rebuild the same key with a fixed
 * fallback. Several checks compare the current time with a stored timestamp and report true once
 * the gap is strictly larger than an interval. That interval comes from cn.jiguang.au.a, from a
 * stored value, or from the in-memory default table that a() fills when n(Context) first opens the
 * file.
 */
package cn.jiguang.ak;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jiguang.util.h;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * Every write in this class ends in apply(), so the in-memory preferences change at once and the
 * disk write happens in the background; a read right after a write sees the new value.
 */
@SuppressLint("CommitPrefEdits")
public class c {

    /**
     * Cached preferences handle, null until m(Context) runs; every access goes through n(Context),
     * which fills it on demand.
     */
    public static SharedPreferences a_10;

    /**
     * Default intervals in milliseconds, keyed by name plus suffix; built only by a(), so it stays
     * null until the preferences are first opened.
     */
    public static HashMap<String, Long> b;


    /**
     * Same strict-gap test as c(Context, String), but the interval is looked up under one fixed
     * name rather than under info. With no stored timestamp lastTime is 0, so the gap equals the
     * full epoch time and the result is true for any smaller interval.
     */
    public static boolean A(Context context, String info) {
        boolean due;
        long currentTime = System.currentTimeMillis();
        long lastTime = i(context, info);
        long interval = cn.jiguang.au.a.a().c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        due = (currentTime - lastTime) > interval;
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + due + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + interval);
        return due;
    }

    /**
     * The suffix comes first: a(3, "x") yields "x3". Index-based keys for c(Context,int) and
     * d(Context,int) use this shape.
     */
    public static String a(int index, String suffix) {
        return suffix + index;
    }

    /**
     * Plain concatenation that every string-keyed method uses to build its preference key, so
     * readers and writers must pass the same two parts in the same order.
     */
    public static String a(String app, String version) {
        return app + version;
    }

    /**
     * Rebuilds the default table from scratch with two entries: 24*60*60*1000 = 86,400,000 ms (one
     * day) and 60*60*1000 = 3,600,000 ms (one hour). b(String, String) and, through it, g and j
     * read these as fallbacks.
     */
    public static void a(){
        b = new HashMap<String, Long>();
        b.put(a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})), 24 * 60 * 60 * 1000L);
        b.put(a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})), 60 * 60 * 1000L);
    }

    /**
     * Increments an int counter whose key is the current value returned by o(context); the first
     * call stores 1 because a missing entry reads as 0. m(Context, String) deletes this counter
     * when that value changes.
     */
    public static void a(Context context){
        String name = o(context);
        int counter = n(context).getInt(name, 0);
        n(context).edit().putInt(name, counter + 1).apply();
    }

    public static void a(Context context, int counter) {
        n(context).edit().putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), counter).apply();
    }

    /**
     * Negative values are dropped without writing or logging; c(Context, int) reads the value back
     * with 0 as the default.
     */
    public static void a(Context context, int idx, long value) {
        if(value < 0) return;
        String key = a(idx, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + idx + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
        n(context).edit().putLong(key, value).apply();
    }

    /**
     * Empty or null values are skipped. The value is stored as d.f(value) and read back through
     * d.g in d(Context, int).
     */
    public static void a(Context context, int idx, String value) {
        if (TextUtils.isEmpty(value)) return;
        String key = a(idx, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + idx + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
        String encryptedValue = d.f(value);
        n(context).edit().putString(key, encryptedValue).apply();
    }

    /**
     * The suffix joins the second part of the key, so q(Context, String) rebuilds a key of the
     * same shape.
     */
    public static void a(Context context, String suffix, int value) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + suffix);
        n(context).edit().putInt(key, value).apply();
    }

    /**
     * Negative times are ignored. When timeSuffix contains the marker string and time is larger
     * than the limit returned by j for that marker, the write is also dropped, so a value above
     * that limit never replaces the stored one.
     */
    public static void a(Context context, String timeSuffix, long time) {
        if(time < 0) return;
        if(timeSuffix.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) && time > j(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) return;
        String key = a(timeSuffix, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + timeSuffix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + time);
        n(context).edit().putLong(key, time).apply();
    }

    public static void a(Context context, String suffix, String value) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), suffix);
        n(context).edit().putString(key, value).apply();
    }

    public static void a(Context context, String suffix, boolean value) {
        String key = a(suffix, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        n(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Read back by b(Context), which defaults to true while nothing is stored.
     */
    public static void a(Context context, boolean normal) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        n(context).edit().putBoolean(key, normal).apply();
    }

    /**
     * Allowed only when d.e() is false and cn.jiguang.au.a reports 0 for this limit; any other
     * combination yields false.
     */
    public static boolean a(int limit) {
        boolean allowed = !(d.e() || cn.jiguang.au.a.a().c(limit) != 0);
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + limit + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + allowed);
        return allowed;
    }

    /**
     * Gap test using the timestamp from f(context, info) and an interval that cn.jiguang.au.a
     * supplies for the same info. For example, last = 1,000, now = 4,700,000 and interval =
     * 3,600,000 give a gap of 4,699,000, so the result is true.
     */
    public static boolean a(Context context, String info) {
        boolean expired;
        long now = System.currentTimeMillis();
        long lastTime = f(context, info);
        long interval = cn.jiguang.au.a.a().b(info);
        expired = (now - lastTime) > interval;
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expired + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + now + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + interval);
        return expired;
    }

    /**
     * Looks up the default table. A missing entry makes unboxing the null Long throw, and a table
     * that a() has not built yet throws too; both cases are caught, so the method returns 0.
     */
    public static long b(String app, String version) {
        long timeout = 0;
        try {
            timeout = b.get(a(app, version));
        } catch (NullPointerException e) {
            // no default interval registered for this key
        }
        return timeout;
    }

    public static void b(Context context, int wifi) {
        n(context).edit().putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), wifi).apply();
    }

    /**
     * Negative times are ignored; the key is mac joined with a fixed suffix.
     */
    public static void b(Context context, String mac, long time) {
        if(time < 0) return;
        String key = a(mac, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + mac + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + time);
        n(context).edit().putLong(key, time).apply();
    }

    public static void b(Context context, String name, boolean successful) {
        String key = a(name, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        n(context).edit().putBoolean(key, successful).apply();
    }

    public static void b(Context context, boolean applied) {
        n(context).edit().putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), applied).apply();
    }

    /**
     * Defaults to true when nothing has been stored yet.
     */
    public static boolean b(Context context) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return n(context).getBoolean(key, true);
    }

    /**
     * Compares the gap with a timeout from g(context, interval), which is a stored override or the
     * default table entry. A timeout of 0 makes any positive gap count as expired.
     */
    public static boolean b(Context context, String interval) {
        boolean expired;
        long currentTime = System.currentTimeMillis();
        long lastTime = f(context, interval);
        long timeout = g(context, interval);
        expired = (currentTime - lastTime) > timeout;
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + interval + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expired + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + timeout);
        return expired;
    }

    /**
     * Index-keyed long value, 0 when absent or when a negative write was rejected.
     */
    public static long c(Context context, int idx) {
        String key = a(idx, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return n(context).getLong(key, 0L);
    }

    public static String c(Context context) {
        return n(context).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Uses the timestamp that i reads and the interval that cn.jiguang.au.a gives for info; the
     * gap must be strictly greater, so a gap equal to the interval returns false.
     */
    public static boolean c(Context context, String info) {
        long now = System.currentTimeMillis();
        long lastTime = i(context, info);
        long interval = cn.jiguang.au.a.a().c(info);
        boolean expired = (now - lastTime) > interval;
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expired + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + now + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + interval);
        return expired;
    }

    /**
     * Defaults to 1 when no value is stored; e(Context) uses the same default.
     */
    public static int d(Context context) {
        return n(context).getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0x1);
    }

    /**
     * Returns "" without calling d.g when nothing is stored, so the decoder never sees an empty
     * input.
     */
    public static String d(Context context, int idx) {
        String key = a(idx, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String ciphertext = n(context).getString(key, "");
        return !TextUtils.isEmpty(ciphertext) ? d.g(ciphertext) : "";
    }

    /**
     * The timeout comes from j(context, info), so a stored override wins over the table default,
     * and with neither the timeout is 0.
     */
    public static boolean d(Context context, String info) {
        long currentTime = System.currentTimeMillis();
        long lastTime = i(context, info);
        long timeout = j(context, info);
        boolean expired = (currentTime - lastTime) > timeout;
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expired + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + timeout);
        return expired;
    }

    public static int e(Context context) {
        return n(context).getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0x1);
    }

    /**
     * Records the current time under info plus a fixed suffix; readers such as f and i rebuild
     * keys of this shape to get the last time.
     */
    public static void e(Context context, String info) {
        String key = a(info, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long currentTime = System.currentTimeMillis();
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        n(context).edit().putLong(key, currentTime).apply();
    }

    /**
     * Returns 0 when no timestamp is stored, which makes the gap checks treat the item as long
     * overdue.
     */
    public static long f(Context context, String phone) {
        String key = a(phone, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return n(context).getLong(key, 0L);
    }

    public static boolean f(Context context) {
        return n(context).getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
    }

    /**
     * The fallback comes from the default table for group plus a fixed suffix; if no such entry
     * exists, the fallback is 0.
     */
    public static long g(Context context, String group) {
        String key = a(group, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long defaultTimeout = b(group, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return n(context).getLong(key, defaultTimeout);
    }

    public static String g(Context context) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return n(context).getString(key, "");
    }

    public static String h(Context context) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return n(context).getString(key, "");
    }

    /**
     * Writes the current time under key plus a fixed suffix, the same shape that i(Context,
     * String) reads.
     */
    public static void h(Context context, String key) {
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long currentTime = System.currentTimeMillis();
        String timestampKey = a(key, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        n(context).edit().putLong(timestampKey, currentTime).apply();
    }

    public static long i(Context context, String info) {
        String key = a(info, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return n(context).getLong(key, 0L);
    }

    public static String i(Context context) {
        return n(context).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Like g, but with its own key and table suffix; a(Context, String, long) uses this value as
     * its upper limit for marked times.
     */
    public static long j(Context context, String item) {
        String key = a(item, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long defaultTimeout = b(item, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return n(context).getLong(key, defaultTimeout);
    }

    public static String j(Context context) {
        return n(context).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    public static String k(Context context) {
        return n(context).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    /**
     * The default is true for every suffix except one fixed name, whose default is false.
     */
    public static boolean k(Context context, String suffix) {
        String key = a(suffix, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        boolean defaultVal = !suffix.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return n(context).getBoolean(key, defaultVal);
    }

    public static String l(Context context){
        return n(context).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    public static boolean l(Context context, String key) {
        String prefKey = a(key, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return n(context).getBoolean(prefKey, true);
    }

    /**
     * Opens the file in MODE_PRIVATE through SharePreferenceProxy, then rebuilds the default
     * table, so the two are always filled together.
     */
    public static void m(Context context) {
        a_10 = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        a();
    }

    /**
     * Returns early when h.a(alias) is true. Otherwise, if the stored alias differs, the counter
     * that a(Context) kept under the old alias is removed before the new alias is saved, so counts
     * never carry over to a new alias.
     */
    public static void m(Context context, String alias) {
        if (h.a(alias)) {
            return;
        }

        String old = o(context);
        if (old != null && !old.equals(alias)) {
            n(context).edit().remove(old).apply();
        }

        n(context).edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), alias).apply();
    }

    /**
     * Returns Integer.MAX_VALUE when h.a(phone) is true; otherwise it reads the int stored
     * directly under phone, the same raw-name key shape that a(Context) increments.
     */
    public static int n(Context context, String phone) {
        if(h.a(phone)){
            return Integer.MAX_VALUE;
        }
        return n(context).getInt(phone, 0);
    }

    /**
     * Single entry point to the preferences: the first call opens the file and builds the default
     * table through m(Context), and later calls return the cached handle.
     */
    public static SharedPreferences n(Context context) {
        if (a_10 == null) {
            m(context);
        }
        return a_10;
    }

    /**
     * Returns null rather than "" when unset; m(Context, String) relies on this to skip removal
     * the first time an alias is saved.
     */
    public static String o(Context context) {
        return n(context).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static void o(Context context, String id) {
        n(context).edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), id).apply();
    }

    /**
     * Falls back to a fixed default string when the key is absent.
     */
    public static String p(Context context, String info) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info);
        return n(context).getString(key, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Rebuilds the same key shape that a(Context, String, int) writes and returns 0 when absent.
     */
    public static int q(Context context, String name) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name);
        return n(context).getInt(key, 0);
    }

    /**
     * Marks taskName as done; s(Context, String) reads the flag back, and it is false until this
     * runs.
     */
    public static void r(Context context, String taskName) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), taskName);
        n(context).edit().putBoolean(key, true).apply();
    }

    public static boolean s(Context context, String taskName) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), taskName);
        return n(context).getBoolean(key, false);
    }

    public static void t(Context context, String name) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        n(context).edit().putString(key, name).apply();
    }

    public static void u(Context context, String plan) {
        String key = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        n(context).edit().putString(key, plan).apply();
    }

    public static void v(Context context, String host) {
        n(context).edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), host).apply();
    }

    /**
     * Logs before saving; the address is not part of the log call.
     */
    public static void w(Context context, String address) {
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        n(context).edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), address).apply();
    }

    public static void x(Context context, String token) {
        n(context).edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token).apply();
    }

    public static void y(Context context, String token) {
        n(context).edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token).apply();
    }

    /**
     * Uses the timestamp from f and an interval that cn.jiguang.au.a gives for one fixed name, so
     * the interval does not depend on info.
     */
    public static boolean z(Context context, String info) {
        long currentTime = System.currentTimeMillis();
        long lastTime = f(context, info);
        long timeout = cn.jiguang.au.a.a().b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        boolean expired = (currentTime - lastTime) > timeout;
        cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expired + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + timeout);
        return expired;
    }
}
