/*
 * Keeps a process-wide on/off switch with an expiry time, loaded from shared preferences and
 * refreshed from a server once it expires. Callers query it through a(), which hands off to the
 * synchronized a(Context) at most once per process. a(Context) first restores the cached "flag,
 * separator, expiry" string through b(Context). If the expiry has passed, it schedules task a,
 * which posts the app key and SDK info to the URL from c(). A successful response goes through
 * b(Context, JSONObject), which clamps the duration, persists the new value and applies it through
 * a(Context, boolean, long).
 */
package cn.jiguang.bn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.ActionManager;
import cn.jiguang.internal.JConstants;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class g {
    /**
     * The current switch. Each update swaps in a fresh AtomicBoolean instead of setting this one,
     * so read it through the field every time rather than keeping a reference.
     */
    public static AtomicBoolean b_3 = new AtomicBoolean(false); // 默认关闭
    /**
     * Expiry as epoch milliseconds. It starts at 0, so unless the cache says otherwise the first
     * a(Context) call counts as expired and fetches.
     */
    public static long c = 0;
    public static final String a_10 = cn.jiguang.bs.d.b(new byte[]{});
    /**
     * Stays null until the load-once step has run or been skipped; any non-null value makes
     * a(Context) just return the current flag.
     */
    public static Boolean d_3 = null; // 初始化标志

    /**
     * Background task that fetches the switch; it is handed to cn.jiguang.co.d.a, and a() is its
     * run entry.
     */
    public static class a extends cn.jiguang.co.b {

        public Context a_11;

        public a(Context context) {
            this.a_11 = context;
            h_3 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        /**
         * Returns 0 on success and -2 when the HTTP helper reports -3. Every other outcome returns
         * -1, including an empty app key, failed SDK info wrapping, an empty URL, other response
         * codes and any exception, which is swallowed.
         */
        private int a(Context context) {
            try {
                String appKey = cn.jiguang.bn.a.a(context);
                if(TextUtils.isEmpty(appKey)){
                    cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return -1;
                }
                String apiUrl = g.c();
                JSONObject request = new JSONObject();
                ActionManager.getInstance();
                boolean success = ActionManager.wrapSdkTypeVersionInfo(request);// 封装SDK类型和版本信息
                if (!success) {
                    cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return -1;
                }
                // The app key and a second field are added only when the wrapper put something
                // into the request.
                if (request.length() > 0) {
                    request.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appKey);
                    request.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + apiUrl
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.toString());
                if (TextUtils.isEmpty(apiUrl)) {
                    cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return -1;
                }
                cn.jiguang.bv.g httpResponse2 = cn.jiguang.bv.b.a(apiUrl, request.toString(), context, false, 3, 3);
                int code =httpResponse2.a();
                String body = httpResponse2.b();
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + body);

                int resultCode = httpResponse2.a();
                if (resultCode == -3) {
                    return -2;
                } else if (resultCode != -1) {
                    if (resultCode == 0) {
                        // A code-0 reply with an empty body still returns 0 but leaves the switch
                        // and expiry unchanged.
                        if (!TextUtils.isEmpty(body)) {
                            g.a(context, new JSONObject(body));
                        }
                        return 0; // 成功
                    } else {
                        cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.toString()
                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                } else {
                    //httpResponse2.b()为返回body
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.toString()
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + httpResponse2.b());
                }
            } catch (Throwable ignored) {
            }
            return -1;
        }

        @Override
        public void a() {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Failures are only logged; nothing here retries, and a(Context) will not schedule
            // again in this process.
            int code = a(a_11);
            if (code != 0) {
                cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code);
            }
        }
    }
    /**
     * Stores the serialized switch; apply() writes asynchronously, and errors are logged rather
     * than thrown.
     */
    public static void a(Context context, String value) {
        try {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
            SharedPreferences sp = SharePreferenceProxy.getSharedPreferences(context,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
            sp.edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value).apply();
        } catch (Throwable t) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.getMessage());
        }
    }
    public static void a(Context context, JSONObject result) {
        b(context,result);
    }
    /**
     * The expiry is stored before anything else. The change event fires only when the flag differs
     * from the current one.
     */
    public static void a(Context context, boolean enable,long expireTime) {
        g.c = expireTime;
        if (!(b_3.get() == enable)){
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + enable);
            // When disabling, the flag turns false before the event goes out, so listeners already
            // see false. When enabling, they still see the old false during the event.
            if (!enable){
                b_3 = new AtomicBoolean(enable);
            }
            // 通知状态变化
            Bundle msg = new Bundle();
            msg.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), enable);
            // Event 81 carries the new value in a Bundle.
            JCoreManager.onEvent(context, "", 81, null, msg);
        }
        if (enable) {
            cn.jiguang.bt.d.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + b());
            cn.jiguang.bt.d.l(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Applied on both paths, so an unchanged enable value still replaces the AtomicBoolean.
        b_3 = new AtomicBoolean(enable);
        cn.jiguang.bt.d.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + enable
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expireTime);
    }
    /**
     * With an empty app key this returns the current flag without loading anything. Loading is
     * tried only when the SDK version matches and no load has happened yet.
     */
    public static boolean a() {
        try {
            Context context = JConstants.getAppContext(null);
            String appKey = cn.jiguang.bn.a.a(context);
            if(TextUtils.isEmpty(appKey)){
                return b_3.get();
            }
            if(cn.jiguang.a.a.c_3==JConstants.SDK_VERSION_INT&& d_3 == null){
                boolean success = ActionManager.wrapSdkTypeVersionInfo(new JSONObject());// 封装SDK类型和版本信息
                // If the wrapper fails, the load is marked done without reading the cache or
                // fetching. The flag then keeps its current value, which is false by default.
                if(!success){
                    d_3 = true;
                }else {
                    // A null context skips loading and falls through to the current flag.
                    if(context!=null)return a(context);
                }
            }
            return b_3.get();
        } catch (Throwable t) {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
            return b_3.get();
        }
    }

    /**
     * True only for codes 1, 3, 4 and 5.
     */
    public static boolean a(int code) {
        return code == 1 || code == 4 || code == 5 || code == 3;
    }

    /**
     * Synchronized, and d_3 is set before any work, so only the first caller restores and fetches.
     * Later callers return the flag at once.
     */
    public synchronized static boolean a(Context context) {
        if (d_3 != null) {
            return b_3.get();
        }
        d_3 = true;
        b(context);

        // Example: a cached expiry one hour ahead keeps the cached flag and skips the fetch. An
        // expiry in the past, or a missing cache leaving c at 0, schedules task a. Either way the
        // method returns before the fetch finishes, so callers get the cached value or the
        // default.
        if (System.currentTimeMillis() > c) {
            // 异步拉取最新配置
            cn.jiguang.co.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new a(context), 0, false);
        } else {
            if (b_3.get()) {
                cn.jiguang.bt.d.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + b());
                cn.jiguang.bt.d.l(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return b_3.get();
    }
    public static String c() {
        return a_10;
    }
    public static int b() {
        // 1 when cn.jiguang.a.a.d_3 is non-empty, otherwise 0.
        return TextUtils.isEmpty(cn.jiguang.a.a.d_3)?0:1;
    }
    public static void b(Context context,JSONObject result) {
        if (result == null) return;
        try {
            // Only an int value of exactly 1 enables; a missing field reads as 0.
            boolean enabled = result.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))==1;
            // Duration is in seconds.
            long duration = result.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 43200); // 默认12小时
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + enabled
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + duration);

            // Clamped to the range 0 to 86400 seconds. Example: 100000 becomes 86400, so the
            // expiry is now + 86,400,000 ms; -5 becomes 0, so it expires immediately and the next
            // process start fetches again.
            if (duration <= 0) duration = 0;
            else if (duration >= 86400) duration = 86400;
            long expireL = System.currentTimeMillis() + duration * 1000;
            // This is the format that b(Context) splits back into flag and expiry.
            String sb = enabled + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expireL;
            a(context, sb);
            a(context, enabled,expireL);
        } catch (Throwable t) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.getMessage());
        }
    }
    /**
     * Returns true only when a cached value was found and parsed, and then sets c and b_3 from it.
     * An empty value leaves state untouched and returns false.
     */
    public static boolean b(Context context) {
        try {
            SharedPreferences sp = SharePreferenceProxy.getSharedPreferences(context,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
            String value = sp.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            cn.jiguang.bt.d.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
            if (!TextUtils.isEmpty(value)) {
                // String.split reads the separator as a regular expression.
                String[] arr = value.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // parseBoolean yields true only for "true", ignoring case; anything else gives
                // false.
                boolean en = Boolean.parseBoolean(arr[0]);
                // A value without a second part, or with a non-numeric one, throws here. The catch
                // logs it and returns false, with c and b_3 left as they were.
                long ex = Long.parseLong(arr[1]);
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + en
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ex);
                c = ex;
                b_3 = new AtomicBoolean(en);
                return true;
            }
        } catch (Throwable t) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
        return false;
    }
}
