/*
 * Decides for each module id whether a server request is due, builds a JSON description of the
 * app, device and local module version, optionally encodes it, sends it with a tag, then decodes
 * and parses the reply and acts on the item type it returns. Control enters at the public
 * a(Context, int, String, callback), which checks per-module timestamps in SharedPreferences and
 * hands an inner Runnable to f.a. The runnable settles the tag, runs the request path and may
 * record the current time. Each stage is reported to cn.jiguang.dy.c with state 0 when it starts,
 * 1 on success and 2 on failure. The singleton's flag d_3 and strings e and f_3 are shared by the
 * encode and decode steps.
 */
package cn.jiguang.bi;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import cn.jiguang.store.d;
import cn.jiguang.store.f;
import cn.jiguang.store.h;
import cn.jiguang.store.i;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * Lazily created singleton; every caller of a() shares the same flag and string pair, so changing
 * them affects all later requests.
 */
public class c {
    /**
     * Holds the one instance once a() has created it.
     */
    public static c c_3;

    /**
     * 是否加密
     */
    public boolean d_3 = true;
    /**
     * e and f_3 are passed together to i.a both to encode the request body and to decode the
     * response, so the two directions use the same pair.
     */
    public String e = new String(new byte[]{});
    public String f_3 = new String(new byte[]{});

    /**
     * Returned by c(); the runnable uses it as the default tag when d_3 is false.
     */
    public static final String a_10 = new String(new byte[]{});

    /**
     * Returned by b(); the runnable uses it as the default tag when d_3 is true.
     */
    public static final String b_3 = new String(new byte[]{});

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and later calls
     * return the stored one.
     */
    public static c a() {
        if (null == c_3) {
            synchronized (c.class) {
                if (null == c_3) {
                    c_3 = new c();
                }
            }
        }
        return c_3;
    }

    /**
     * The tag goes in as the first argument of d.a; the returned string is treated as the raw
     * response and may be null or empty.
     */
    private String a(String url, String content) {
        return d.a(url, 10000, content);
    }

    /**
     * Static bridge the inner runnable uses to read the flag when picking a default tag.
     */
    public static boolean a(c self) {
        return self.d_3;
    }

    /**
     * 本地没有缓存文件时返回 true
     */
    private boolean a(cn.jiguang.bj.c info, Context context) {
        cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        File dLibFile = cn.jiguang.bi.a.a(context, info, true);
        cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + dLibFile);
        // A non-null file means a local copy exists; a(context, m, x, false) is called for it and
        // false makes the type-0 branch skip the new request stage.
        if (null != dLibFile) {
            cn.jiguang.bi.a.a(context, info.m, info.x, false);
            cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + dLibFile.getAbsolutePath());
            return false;
        }

        return true;
    }

    /**
     * 距上次拉取已超过间隔（默认一天）或从未拉取时返回 true
     */
    private boolean b(Context context, int msgId) {
        // Both keys are a fixed prefix plus msgId, so every module keeps its own last time and
        // interval.
        SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        long fetchTime = sharedPreferences.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msgId, 0L);
        long ttl = sharedPreferences.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msgId, 86400000L);

        // A missing or zero time always counts as due. Example: time 1000 and the default interval
        // give a due result only once now is past 86401000.
        boolean expired = fetchTime <= 0 || System.currentTimeMillis() > (fetchTime + ttl);
        if (!expired) {
            cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cn.jiguang.bm.b.a(fetchTime));
        }
        return expired;
    }

    /**
     * Stores the completion time read later by b(); apply() writes asynchronously, and any error
     * is swallowed so the runnable is not aborted.
     */
    private void a(Context context, int msgId, long fetchTime) {
        try {
            SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    Context.MODE_PRIVATE);
            sharedPreferences
                    .edit()
                    .putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                             + msgId, fetchTime).apply();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Static bridge the runnable uses to record the time after a run it accepts.
     */
    public static void a(c self, Context context, int msgId, long fetchTime) {
        self.a(context, msgId, fetchTime);
    }

    /**
     * 	拉取文件，判断是否拉取成功，拉取成功是否正常缓存
     */
    private File a(Context context, int msgId, String tag) {
        // Starts at -1 so the catch block still reports a version if the lookup below fails.
        int version = -1;
        File dLibFile = null;
        try {
            cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msgId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag);
            version = a(context, msgId);

            JSONObject clientItem = new JSONObject();
            clientItem.put(cn.jiguang.dy.a.h, msgId);
            clientItem.put(cn.jiguang.dy.a.i, version);
            // The value for msgId with 4 must be a non-empty integer; otherwise the method returns
            // null without sending anything or reporting a failure.
            String ver = cn.jiguang.bi.a.a(msgId, 4);
            if (TextUtils.isEmpty(ver)) {
                cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{32, 115, 56}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return dLibFile;
            }
            try {
                clientItem.put(cn.jiguang.dy.a.j, Integer.parseInt(ver));
            } catch (Throwable e) {
                cn.jiguang.bl.b.e(StringDecryptor.decrypt(new byte[]{-34, -80, -58}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                return dLibFile;
            }
            // Reports the g stage as started (state 0) before the request is built.
            cn.jiguang.dy.c.a().a(context, msgId, version, cn.jiguang.bj.a.g, 0, null);
            JSONArray clientItemArray = new JSONArray();
            clientItemArray.put(clientItem);

            long sid = f.a(context);
            String channel = h.a(context);
            String appKey = h.b(context);
            PackageInfo packageInfo = f.a(context, Integer.valueOf(0));
            // Each optional field falls back to an empty string so the body never holds a null
            // value.
            String appVersion = packageInfo == null ? "" : packageInfo.versionName;
            ApplicationInfo appInfo = context.getApplicationInfo();
            String appName = appInfo == null ? "" : context.getPackageManager().getApplicationLabel(appInfo).toString();
            Object deviceId = cn.jiguang.bm.a.a(context);

            JSONObject body = new JSONObject();
            body.put(cn.jiguang.dy.a.k, clientItemArray);
            body.put(cn.jiguang.dy.a.a, System.currentTimeMillis());
            body.put(cn.jiguang.dy.a.b, channel == null ? "" : channel);
            body.put(cn.jiguang.dy.a.c, sid);
            body.put(cn.jiguang.dy.a.d, appKey == null ? "" : appKey);
            body.put(cn.jiguang.dy.a.e, appVersion == null ? "" : appVersion);
            body.put(cn.jiguang.dy.a.f, appName);
            body.put(cn.jiguang.dy.a.g, context.getPackageName());
            body.put(cn.jiguang.dy.a.l, deviceId == null ? "" : deviceId);


            cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{103, -51, 127}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag);

            // Starts as plain JSON; when d_3 is true it is replaced by the encoded form, and an
            // empty encoding aborts with null.
            String encryptBody = body.toString();
            cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(new byte[]{-76, -80, -73, -96, -93, -90, -78, -11, -74, -11, -4}, new byte[]{})).append(encryptBody).toString());
            if (d_3) {
                encryptBody = body.toString();
                encryptBody = i.a(encryptBody.getBytes(),
                                  this.e, f_3);

                cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + encryptBody);

                if (TextUtils.isEmpty(encryptBody)) {
                    return dLibFile;
                }
            }

            // The tag chosen by the runnable decides the first argument passed to d.a.
            String response = a(tag, encryptBody);
            cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{-29, 101, -5}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + response);
            if (d_3) {
                if (!TextUtils.isEmpty(response)) {
                    // Only a non-empty response is decoded; i.a here returns bytes that become the
                    // text parsed below.
                    response = new String(i.a(response, this.e, f_3));//解码
                    cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + response);
                }
            }

            // An empty response, whether sent back that way or decoded to nothing, is reported as
            // a g failure and yields null.
            if (TextUtils.isEmpty(response)) {
                cn.jiguang.dy.c.a().a(context, msgId, version, cn.jiguang.bj.a.g,
                                      2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }

            dLibFile = a(context, msgId, version, response);
        } catch (Throwable e) {
            cn.jiguang.bl.b.f(StringDecryptor.decrypt(new byte[]{-122, -69, -98}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            cn.jiguang.dy.c.a().a(context, msgId, version, cn.jiguang.bj.a.g, 2, e.getMessage());
        } finally {
            // Runs on every exit, including the early returns above.
            cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msgId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return dLibFile;
    }

    public static File a(c self, Context context, int msgId, String tag) {
        return self.a(context, msgId, tag);
    }

    /**
     * 处理拉取文件的回应逻辑，并返回给上层逻辑文件。
     */
    private File a(Context context, int msgId, int version, String response) {

        JSONObject reportItem = null;
        try {
            // The reply needs an integer code; 0 leads to the items array, any other code reports
            // the reply's message and returns null. A missing field throws and falls to the catch,
            // leaving reportItem null.
            JSONObject respObj = new JSONObject(response);
            int code = respObj.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (code == 0) {
                JSONArray items = respObj.getJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Only the first item is used; an empty array gives null here and a failure
                // report.
                reportItem = items.optJSONObject(0);
                if (null == reportItem) {
                    cn.jiguang.dy.c.a().a(context, msgId, version, cn.jiguang.bj.a.g, 2, StringDecryptor.decrypt(new byte[]{-37, -123, -39, -113, -57, -109, -52, -92, -56, -108, -56, -64, -64, -109, -119, -123, -60, -112, -35, -103}, new byte[]{}));
                }
            } else {
                cn.jiguang.bl.b.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code);
                cn.jiguang.bl.b.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + respObj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                cn.jiguang.dy.c.a().a(context, msgId, version, cn.jiguang.bj.a.g, 2, respObj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                return null;
            }
        } catch (Throwable e) {
            cn.jiguang.bl.b.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            cn.jiguang.dy.c.a().a(context, msgId, version, cn.jiguang.bj.a.g, 2, e.getMessage());
        }

        // Covers both a missing first item and a parse exception.
        if (null == reportItem) {
            cn.jiguang.bl.b.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return null;
        }

        File dLibFile = null;
        // A null result from parsing the item leads to the failure branch below with state 2.
        cn.jiguang.bj.c msgInfo = cn.jiguang.bj.c.a(reportItem);
        String errorMsg = null;
        cn.jiguang.bj.a result = cn.jiguang.bj.a.g;
        int resultState = 1;
        if (null != msgInfo) {
            int appMessageType = msgInfo.q;
            // y and z are handed on before the type switch, whatever the type.
            cn.jiguang.dy.c.a().a(context, msgInfo.y);
            cn.jiguang.dy.c.a().b(context, msgInfo.z);
            // Types 1 and 2 both call cn.jiguang.bi.a.a(context, info, true); type 3 deletes the
            // local file and clears the stored value; type 0 starts the request stage only when
            // a(info, context) finds no local file.
            switch (appMessageType) {
                case 2:
                    cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    dLibFile = cn.jiguang.bi.a.a(context, msgInfo, true);
                    break;
                case 1:
                    cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    dLibFile = cn.jiguang.bi.a.a(context, msgInfo, true);
                    break;
                case 3:
                    c(context, msgId);
                    cn.jiguang.bi.a.a(context, msgId, "", false);
                    break;
                case 0:
                    if (a(msgInfo, context)) {
                        cn.jiguang.dy.c.a().a(context, msgId, version, cn.jiguang.bj.a.f, 0, null);
                        cn.jiguang.dy.c.a().a(context, msgId, version, cn.jiguang.bj.a.h, 0, null);

                        // With no r the f and h stages are reported as failed and the method
                        // returns before the summary report.
                        if (TextUtils.isEmpty(msgInfo.r)) {
                            cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msgId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            cn.jiguang.dy.c.a().a(context, msgId, version, cn.jiguang.bj.a.f, 2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msgId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            cn.jiguang.dy.c.a().a(context, msgId, version, cn.jiguang.bj.a.h, 2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msgId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            return null;
                        }

                        dLibFile = a(context, msgInfo);
                        // A missing file is reported as an f failure, but the summary below still
                        // gets state 1, since type 0 is in range.
                        if (null == dLibFile || !dLibFile.exists()) {
                            cn.jiguang.dy.c.a().a(context, msgId, version, cn.jiguang.bj.a.f, 2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            break;
                        }
                    }
                    break;
                default:
                    cn.jiguang.bl.b.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appMessageType);
                    break;
            }

            // State depends only on the type: 0 to 3 give 1; any other, for example 5, gives 2
            // with the message ending in 5.
            if (appMessageType <= 3 && appMessageType >= 0) {
                errorMsg = null;
                resultState = 1;
            } else {
                errorMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appMessageType;
                resultState = 2;
            }

            result = cn.jiguang.bj.a.g;
        } else {
            cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + response);
            result = cn.jiguang.bj.a.g;
            errorMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            resultState = 2;
        }

        // Always reported against stage g, whatever happened inside the switch.
        cn.jiguang.dy.c.a().a(context, msgId, version, result, resultState, errorMsg);

        return dLibFile;
    }

    /**
     * Passes r and the target path to d.b; a non-null result marks stage h done and starts stage
     * i, which compares a value computed from the file with s. On a match the old file is deleted
     * and the new one kept; on a mismatch the new file is deleted.
     */
    private File a(Context context, cn.jiguang.bj.c info) {
        int version = a(context, info.m);
        // The target path depends on s, m and o, so a new s or o gives a different file.
        File localResFile = b.a(context, info.s, info.m, info.o);
        String errMsg;
        if (null != d.b(info.r, 10000, localResFile.getAbsolutePath())) {
            cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info.r + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + localResFile);
            cn.jiguang.dy.c.a().a(context, info.m, version, cn.jiguang.bj.a.h, 1, null);
            cn.jiguang.dy.c.a().a(context, info.m, version, cn.jiguang.bj.a.i, 0, null);
            String hash = cn.jiguang.bm.c.a(localResFile.getAbsolutePath());
            // An empty computed value always fails; comparison ignores letter case, so a
            // difference only in case still matches.
            if(!TextUtils.isEmpty(hash) && hash.equalsIgnoreCase(info.s)) {
                // The file returned for m is looked up before the stored value is replaced, and
                // deleted afterwards if it exists.
                File libLocalFile = cn.jiguang.bi.a.a(context, info.m);
                cn.jiguang.bi.a.a(context, info.m, info.x, true);
                if (null != libLocalFile && libLocalFile.exists()) {
                    cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + libLocalFile.getAbsolutePath());
                    libLocalFile.delete();
                }

                cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                cn.jiguang.dy.c.a().a(context, info.m, version, cn.jiguang.bj.a.i, 1, null);
            } else {
                errMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + hash + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info.s;
                cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errMsg);
                cn.jiguang.dy.c.a().a(context, info.m, version, cn.jiguang.bj.a.i, 2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                localResFile.delete();
            }
        } else {
            errMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info.r + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            cn.jiguang.bl.b.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errMsg);
            cn.jiguang.dy.c.a().a(context, info.m, version, cn.jiguang.bj.a.h, 2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // After a mismatch the file was deleted, so null is returned; a file that already existed
        // is returned even when d.b gave null.
        return !localResFile.exists()? null : localResFile;
    }

    /**
     * Null-safe delete used to drop a module's local file.
     */
    private void a(File file) {
        if (null != file && file.exists()) {
            file.delete();
        }
    }

    /**
     * Deletes whatever file cn.jiguang.bi.a.a returns for id; used for type 3.
     */
    private void c(Context context, int id) {
        a(cn.jiguang.bi.a.a(context, id));
    }

    public static String c() {
        return a_10;
    }

    public static String b() {
        return b_3;
    }

    /**
     * Without a local file the version is parsed from the value for moduleId with 4: "7" gives 7,
     * while null or "x" makes parseInt throw and gives -1. With a file, the stored item's o is
     * used.
     */
    public int a(Context context, int moduleId) {
        cn.jiguang.bj.c info = cn.jiguang.bi.a.b(context, moduleId);
        if (null == cn.jiguang.bi.a.a(context, moduleId)) {
            String ver = cn.jiguang.bi.a.a(moduleId, 4);
            try {
                return Integer.parseInt(ver);
            } catch (Throwable e) {
                return -1;
            }
        } else {
            return info.o;
        }
    }

    /**
     * When b() finds the module not yet due, nothing is scheduled and the stored time stays as it
     * is.
     */
    public void a(Context act, int msgID, String tag, cn.jiguang.dy.b.a cb) {
        if (b(act, msgID)) {
            // The runnable is handed to f.a inside an Object array, together with the fixed value
            // 76.
            f.a(act, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 76, null, null, new Object[]{new a(act, msgID, tag, cb)});
        }
    }

    /**
     * Carries the context, module id, tag and callback into the request path; c_3 may be rewritten
     * during run().
     */
    public class a implements Runnable {

        public cn.jiguang.dy.b.a e;
        public int b_3;
        public Context d;
        public String c_3;

        public a(Context ctx, int moduleId, String tag, cn.jiguang.dy.b.a cb) {
            d = ctx;
            b_3 = moduleId;
            c_3 = tag;
            e = cb;
        }

        @Override
        public void run() {
            try {
                // An empty tag is replaced by b() when encoding is on and by c() when it is off.
                if (TextUtils.isEmpty(c_3)) {
                    c_3 = (c.a(c.this) ? c.b() : c.c());
                }

                // When f.d() is true, a non-empty f.e() replaces the tag, even one the caller
                // supplied.
                if (f.d()) {
                    if (!TextUtils.isEmpty(f.e())) {
                        c_3 = f.e();
                    }
                }

                // A null file is only logged; the run continues to the callback check.
                File file = c.a(c.this, d, b_3, c_3);
                if (null == file) {
                    cn.jiguang.bl.b.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

                // The time is recorded when there is no callback or the callback returns true, so
                // a rejecting callback leaves the module due again on the next call.
                if (e == null || e.a(file)) {
                    c.a(c.this, d, b_3, System.currentTimeMillis());
                }
            } catch (Throwable e) {
                cn.jiguang.bl.b.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            }

        }
    }

}
