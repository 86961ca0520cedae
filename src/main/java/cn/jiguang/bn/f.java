/*
 * Keeps a process-wide on/off switch with an expiry time, loaded once from shared preferences and
 * refreshed from a server once the expiry has passed. a(Context) is the entry point: it reads the
 * stored "switch, separator, expiry" string through b(Context), then, if the current time is past
 * c, schedules task f.a. That task posts the app key, uid and a random round id, and passes a
 * matching response to b(Context, JSONObject). That method clamps the expiry, persists the new
 * string and calls a(Context, boolean, long), which updates b_3 and c and raises event 81 when the
 * value changes. The static fields b_3, c and d_3 are shared by all of these paths.
 */
package cn.jiguang.bn;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;

import app.ui.splash.progress.StringDecryptor;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class f {
    /**
     * URL returned by b() and used as the request target; when it is empty the task returns -1
     * before sending anything.
     */
    public static final String a_10 = cn.jiguang.bs.d.b(new byte[]{});
    /**
     * Current switch value, false until state is loaded or fetched; writers replace the
     * AtomicBoolean instead of calling set, and readers use b_3.get().
     */
    public static AtomicBoolean b_3 = new AtomicBoolean(false);
    /**
     * Epoch milliseconds after which the switch counts as stale; at 0 any current time is later,
     * so a first load without stored state triggers a fetch.
     */
    public static long c = 0L;
    /**
     * 非 null 表示已经加载过本地状态
     */
    public static Boolean d_3 = null;

    /**
     * If state is not yet loaded and an app context exists, loading is delegated to a(Context);
     * otherwise the current value is returned, which is false before any load.
     */
    public static boolean a() {
        if (d_3 == null) {
            Context appContext = JConstants.getAppContext(null);
            if (appContext != null) {
                return a(appContext);
            }
        }
        return b_3.get();
    }

    /**
     * Synchronized, so only one caller passes the d_3 check, marks state loaded and schedules the
     * fetch. An empty app key returns early without setting d_3, so a later call can still load.
     */
    public synchronized static boolean a(Context context) {
        if (TextUtils.isEmpty(cn.jiguang.bn.a.a(context))) {
            return b_3.get();
        }
        if (d_3 != null) {
            return b_3.get();
        }
        // Set before the work so later calls return the current value instead of loading again.
        d_3 = true;
        cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // Stored state is read first so that c holds the persisted expiry before the comparison;
        // for example, with a stored expiry 1000 ms ahead, cur is not greater than c, so no
        // request is made and the cached value stands.
        b(context);
        long cur = System.currentTimeMillis();
        if (cur > c) {
            // The fetch runs as a scheduled task, so this call returns the value read from storage
            // (or false), not the server's answer.
            cn.jiguang.co.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new f.a(context), 0, false);
        } else {
            if (b_3.get()) {
                cn.jiguang.bt.d.l(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return b_3.get();
    }

    public static String b() {
        return a_10;
    }

    /**
     * Task that performs one fetch for the given context; the constructor also sets h_3, a field
     * of the base class.
     */
    public static class a extends cn.jiguang.co.b {
        public Context a_11;

        public a(Context context) {
            this.a_11 = context;
            h_3 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public void a() {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // A non-zero status is only logged; nothing here retries.
            int status = a(a_11);
            if (status != 0) {
                cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status);
            }
        }


        /**
         * 请求开关配置
         *
         * @param context 上下文
         * @return 0：成功，-2：请求结果码为 -3，-1：其他失败
         */
        private int a(Context context) {
            // Returns 0 for success, -2 when the result code is -3, and -1 for every other
            // failure, including any exception.
            try {
                String appKey = cn.jiguang.bn.a.a(context);
                if (TextUtils.isEmpty(appKey)) {
                    cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return -1;
                }
                // Unboxing with longValue throws if the lookup yields null; the catch below turns
                // that into -1.
                long uid = cn.jiguang.g.b.a(context, cn.jiguang.g.a.d()).longValue();
                String url = f.b();
                // Fresh id for each request; only a response that echoes it is applied, and a
                // mismatch is logged but still returns 0.
                String thisRoundId = UUID.randomUUID().toString();
                JSONObject switchJson = new JSONObject();
                switchJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appKey);
                switchJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uid);
                switchJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), thisRoundId);
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + switchJson.toString());
                if(TextUtils.isEmpty(url)){
                    cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return -1;
                }

                // Sends the JSON body to the URL; a() on the result gives the result code and b()
                // gives the response body.
                cn.jiguang.bv.g http2 = cn.jiguang.bv.b.a(url, switchJson.toString(),context, false, 3, 3);
                int status = http2.a();
                String resp = http2.b();
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + resp);
                // Result mapping: -3 gives -2, -1 and any other non-zero code give -1, and only 0
                // goes on to parse the body.
                int result = http2.a();
                if (result == -3) {
                    return -2;
                }
                if (result == -1) {
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + switchJson.toString() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + http2.b());
                    return -1;
                }
                if (result != 0) {
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + switchJson.toString() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return -1;
                }
                // An empty body with code 0 counts as success and leaves the switch unchanged.
                if (!TextUtils.isEmpty(resp)) {
                    JSONObject re = new JSONObject(resp);
                    String respRid = re.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // 只处理与本次请求 id 一致的响应
                    if (thisRoundId.equals(respRid)) {
                        f.a(context, new JSONObject(resp));
                    } else {
                        cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + thisRoundId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + respRid);
                    }
                }
                return 0;
            } catch (Throwable e) {
            }
            // Reached only through the catch, for example on unparsable JSON.
            return -1;

        }
    }

    /**
     * Applies a server response; it simply delegates to b(Context, JSONObject).
     */
    public static void a(Context context, JSONObject config) {
        b(context, config);
    }

    /**
     * A null config, or one without the nested object, changes nothing; parse errors are logged
     * and also leave state unchanged.
     */
    public static void b(Context mContext, JSONObject config) {
        if (config == null) {
            return;
        }
        try {
            JSONObject configJSON = config.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (configJSON != null) {
                boolean switchOpen= StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(configJSON.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                // A missing expiry defaults to 12 hours, that is 43200 seconds.
                long expire = configJSON.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 12 * 3600L);

                // 取服务器返回的配置并保存在缓存
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + switchOpen + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expire);
                // 过期时长限制在 0 到 24 小时之间
                if (expire <= 0) {
                    expire = 0;
                }
                // Examples: 100000 s becomes 86400, and -5 becomes 0, which makes the expiry "now"
                // so the next load fetches again.
                if (expire >= 24 * 3600L) {
                    expire = 24 * 3600L;
                }
                // Seconds are converted to milliseconds: an expiry of 3600 gives now + 3,600,000.
                long expireTime = System.currentTimeMillis() + expire * 1000L;
                // Persisted as switch, separator and expiry time, the same format b(Context)
                // splits back; storage is written before the in-memory state changes.
                a(mContext, switchOpen + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expireTime);
                a(mContext, switchOpen, expireTime);

            }
        } catch (Throwable e) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

    }

    /**
     * Stores the expiry in c and, only when the value differs from b_3, emits event 81 with a
     * bundle holding the new value.
     */
    public static void a(Context mContext, boolean switchOpen, long expireTime) {
        f.c = expireTime;
        if (b_3.get() != switchOpen) {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + switchOpen);
            if (!switchOpen) {
                b_3 = new AtomicBoolean(switchOpen);
            }
            Bundle t = new Bundle();
            t.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), switchOpen);
            JCoreManager.onEvent(mContext, "", 81, null, t);
        }
        if (switchOpen) {
            cn.jiguang.bt.d.l(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Runs on every call, so b_3 matches switchOpen whether or not it changed.
        b_3 = new AtomicBoolean(switchOpen);
        cn.jiguang.bt.d.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + switchOpen + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + f.c);
    }

    /**
     * Writes the string to shared preferences with apply(); failures are logged and swallowed.
     */
    public static void a(Context context, String statusExpire) {
        try {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + statusExpire);
            SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE)
                    .edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), statusExpire).apply();
        } catch (Throwable e) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }


    /**
     * Returns true only when a stored string was found and parsed. Boolean.parseBoolean returns
     * true only for "true" in any case; a missing second part or a non-numeric expiry throws
     * before c and b_3 are assigned, so a malformed value leaves both unchanged and returns false.
     */
    public static boolean b(Context mContext) {
        try {
            String statusInfo = SharePreferenceProxy.getSharedPreferences(mContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)
                    .getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            cn.jiguang.bt.d.f(StringDecryptor.decrypt(new byte[]{-50, 92, -64, 68, -58, 110, -22, 97, -31, 107, -52, 106, -24, 127, -31, 125}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + statusInfo);
            if (!TextUtils.isEmpty(statusInfo)) {
                String[] spilt = statusInfo.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                boolean switchOpen = Boolean.parseBoolean(spilt[0]);
                long expire = Long.parseLong(spilt[1]);
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + switchOpen + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expire);
                c = expire;
                b_3 = new AtomicBoolean(switchOpen);
                return true;
            }
        } catch (Throwable e) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        return false;
    }

}
