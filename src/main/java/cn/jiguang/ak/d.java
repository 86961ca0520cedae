/*
 * Static helpers that forward each call either to another class or to JCoreManager.onEvent with a
 * fixed integer code, giving callers one entry point into shared SDK state. Where onEvent returns
 * an Object, the code checks its runtime type and substitutes a fallback (0, false, true, an empty
 * string or the current time in seconds) when the type does not match. This way a null or
 * unexpected reply never becomes a ClassCastException. Several methods also catch Throwable and
 * return the same fallback, and the class keeps no fields of its own.
 */
package cn.jiguang.ak;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.util.h;
import cn.jiguang.util.i;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class d {
    /**
     * Sends code 19 with the value as an extra argument. A reply that is not a Long, including
     * null, falls back to wall-clock seconds by integer division: 12345678 ms becomes 12345.
     */
    public static long a(Context context, long value) {
        Object result = JCoreManager.onEvent(context, null, 19, null, null, Long.valueOf(value));
        return result instanceof Long ? (Long) result : System.currentTimeMillis() / 1000L;
    }

    /**
     * The empty string covers both a non-String reply and any Throwable raised by the event call.
     */
    public static String a() {
        try {
            Object result = JCoreManager.onEvent(null, null, 92, null, null);
            return result instanceof String ? (String) result : "";
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static String a(int code) {
        return i.a(code);
    }

    public static String a(Context context) {
        return cn.jiguang.h.a.d(context);
    }

    public static String a(Context context, int code) {
        return i.a(context, code);
    }

    public static String a(File file) {
        return cn.jiguang.ai.d.c(file);
    }

    public static JSONObject a(Context context, JSONObject json, String name) {
        return cn.jiguang.h.a.a(context, json, name);
    }

    public static void a(Context context, Bundle bundle) {
        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                16, null, bundle);
    }

    public static void a(Context context, Object value) {
        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                39, null, null, value);
    }

    public static void a(Context context, Object first, Object second) {
        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                15, null, null, first, second);
    }

    public static void a(Context context, JSONObject json) {
        cn.jiguang.u.b.b(context, json);
    }

    public static void a(Runnable runnable) {
        JCoreManager.onEvent(null, null, 78, null, null, runnable);
    }

    public static void a(Runnable runnable, int value) {
        JCoreManager.onEvent(null, null, 83, null, null, runnable, Integer.valueOf(value));
    }

    public static void a(String text) {
        JCoreManager.onEvent(null, null, 13, text, null);
    }

    public static boolean a(Context context, String name) {
        return cn.jiguang.ai.a.a(context, name);
    }

    public static boolean a(Context context, boolean flag, String name) {
        return JConstants.isAndroidQ(context, flag, name);
    }

    public static boolean a(File file, String text) {
        return cn.jiguang.ai.d.a(file, text);
    }

    /**
     * Returns 0 when code 25 yields no Integer or the call throws.
     */
    public static int b() {
        try {
            Object result = JCoreManager.onEvent(null, null, 25, null, null);
            return result instanceof Integer ? (Integer) result : 0;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    public static String b(int code) {
        return cn.jiguang.u.b.a(code);
    }

    public static String b(Context context) {
        return cn.jiguang.h.a.b(context);
    }

    public static boolean b(Context context, String name) {
        return cn.jiguang.ai.a.h(context, name);
    }

    public static String b(String text) {
        return h.d(text);
    }

    public static void b(Runnable runnable) {
        JCoreManager.onEvent(null, null, 76, null, null, runnable);
    }

    public static long c(Context context) {
        return cn.jiguang.h.a.c(context);
    }

    public static String c(Context context, String name) {
        return cn.jiguang.ai.a.e(context, name);
    }

    public static String c(String text) {
        return h.h(text);
    }

    public static boolean c() {
        return cn.jiguang.u.b.b();
    }

    public static int d() {
        return JConstants.SDK_VERSION_INT;
    }

    public static String d(Context context) {
        return cn.jiguang.h.a.a(context);
    }

    public static String d(Context context, String name) {
        return cn.jiguang.ai.a.d(context, name);
    }

    public static String d(String text) {
        return h.b(text);
    }

    public static String e(Context context, String name) {
        return cn.jiguang.ai.a.c(context, name);
    }

    public static boolean e() {
        return cn.jiguang.u.b.a();
    }

    public static boolean e(Context context) {
        Object result = JCoreManager.onEvent(context, null, 21, null, null);
        // A reply to code 21 that is not a Boolean, including null, counts as false.
        return result instanceof Boolean ? (Boolean) result : false;
    }

    public static byte[] e(String text) {
        return h.g(text);
    }

    public static long f(Context context) {
        // longValue() unboxes the Long from cn.jiguang.al.b.a. No catch surrounds this, so any
        // exception reaches the caller.
        return cn.jiguang.al.b.a(context, cn.jiguang.al.a.a()).longValue();
    }

    public static String f() {
        return cn.jiguang.ai.a.a();
    }

    public static String f(Context context, String name) {
        return cn.jiguang.ai.a.b(context, name);
    }

    /**
     * f and g pass the same field a.a_2.l as the second argument, to cn.jiguang.as.b.a and
     * cn.jiguang.as.b.b respectively.
     */
    public static String f(String text) {
        return cn.jiguang.as.b.a(text, a.a_2.l);
    }

    public static long g() {
        return cn.jiguang.u.b.c();
    }

    public static String g(Context context) {
        return cn.jiguang.h.a.g(context);
    }

    public static File g(Context context, String name) {
        return cn.jiguang.ai.d.a(context, name);
    }

    public static String g(String text) {
        return cn.jiguang.as.b.b(text, a.a_2.l);
    }

    // Reads the digits-only value from the bundle stored under key 2, or 0.
    public static int h() {
        int result = 0;
        try {
            Map map = cn.jiguang.u.b.d();
            // If d() returned null, map.toString() here throws before the null check runs. The
            // catch then yields 0, which is the same result the check below would give.
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + map.toString());
            if (map == null || !map.containsKey(2)) {
                return 0;
            }
            // The cast assumes the entry is a Bundle; any other type throws ClassCastException,
            // which the catch turns into 0.
            String value = ((Bundle) map.get(2)).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // TextUtils.isDigitsOnly throws on a null string, which ends as 0. "42" gives 42 and
            // "4a" fails the check, leaving 0. "99999999999" passes the check, but parseInt
            // overflows int and throws, so it also ends as 0.
            if (TextUtils.isDigitsOnly(value)) {
                result = Integer.parseInt(value);
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static String h(Context context) {
        return cn.jiguang.h.a.e(context);
    }

    public static void h(Context context, String text) {
        JCoreManager.onEvent(context, "", 88, null, null, text);
    }

    // Reads the digits-only value from the bundle stored under key 23, or 0.
    public static int i() {
        // Same flow as h(), including the logging of the map before the null check; only the map
        // key differs.
        int result = 0;
        try {
            Map map = cn.jiguang.u.b.d();
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + map.toString());
            if (map == null || !map.containsKey(23)) {
                return 0;
            }
            String value = ((Bundle) map.get(23)).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isDigitsOnly(value)) {
                result = Integer.parseInt(value);
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Same as a(Context, long), but code 19 is sent with no extra argument; the fallback is
     * likewise seconds, not milliseconds.
     */
    public static long i(Context context) {
        Object result = JCoreManager.onEvent(context, null, 19, null, null);
        return result instanceof Long ? (Long) result : System.currentTimeMillis() / 1000L;
    }

    public static int j(Context context) {
        return cn.jiguang.h.a.f(context);
    }

    public static boolean j() {
        try {
            Object result = JCoreManager.onEvent(null, null, 98, null, null);
            // Defaults to true, unlike the Boolean lookups above that default to false. A throw is
            // logged together with its Throwable before true is returned.
            return result instanceof Boolean ? (Boolean) result : true;
        } catch (Throwable throwable) {
            cn.jiguang.y.a.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), throwable);
            return true;
        }
    }

    public static boolean k(Context context) {
        return cn.jiguang.ai.a.o(context);
    }

    public static String l(Context context) {
        return cn.jiguang.ai.a.p(context);
    }

    // True when the active network is a connected network of type 0 (mobile).
    public static boolean m(Context context) {
        boolean connected = false;
        try {
            // The connectivity lookup runs only when the check through a(Context, String) passes;
            // otherwise the result stays false.
            if (a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.getType() == 0 && activeNetworkInfo.isConnected()) {
                    connected = true;
                }
            }
        } catch (Throwable throwable) {
            // Any failure, such as a null system service or a failed cast, is printed and leaves
            // the result false.
            throwable.printStackTrace();
        }
        return connected;
    }

    public static String n(Context context) {
        return cn.jiguang.ai.a.j(context);
    }

    public static boolean o(Context context) {
        // Returns false only when all three hold: the isAndroidQ check passes, e() is false and
        // the cn.jiguang.ai.a.a check fails; a message is then logged. Every other combination
        // returns true. Because && short-circuits, later checks run only when earlier ones pass.
        if (a(context, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{})) && !e()
                && !cn.jiguang.ai.a.a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            cn.jiguang.y.a.g(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        }
        return true;
    }

    public static byte p(Context context) {
        return cn.jiguang.u.b.a(context);
    }

    public static String q(Context context) {
        return cn.jiguang.u.b.b(context);
    }

    public static String r(Context context) {
        // Passes 30000 unchanged as the third argument. A non-String result becomes null, not the
        // empty string used elsewhere in this class.
        Object result = cn.jiguang.u.b.a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 30000);
        return result instanceof String ? (String) result : null;
    }

    public static String s(Context context) {
        Pair pair = cn.jiguang.u.b.c(context);
        // Returns the empty string when the pair is null or h.a rejects its first element; the
        // second element is never read.
        return (pair == null || h.a((String) pair.first)) ? "" : (String) pair.first;
    }

    public static boolean t(Context context) {
        // Codes 82 and 95 follow the same pattern: a non-Boolean reply counts as false.
        Object result = JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 82, null, null);
        return result instanceof Boolean ? (Boolean) result : false;
    }

    public static boolean u(Context context) {
        Object result = JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 95, null, null);
        return result instanceof Boolean ? (Boolean) result : false;
    }

    public static String v(Context context) {
        String directory = cn.jiguang.ai.a.e(context);
        // Joins the base directory with two separator-delimited segments. A null or empty base
        // gives the empty string rather than a path starting with a separator.
        return !TextUtils.isEmpty(directory) ? directory + File.separator + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + File.separator + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : "";
    }

}
