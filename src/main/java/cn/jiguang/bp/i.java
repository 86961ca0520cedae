/*
 * Builds, queues, stores and sends analytics event records for an Android app, and also handles
 * deep-link intents and bundle commands. Every event enters through
 * d(Context,int,String,JSONObject,boolean), which runs on a background runnable. That method
 * merges base, protected and caller data and enforces size limits. It then puts the record in one
 * of three places: the cache j (sent in batches of 50 when e(Context,String,JSONObject) gets a
 * null report), the timed queue i_3 (sent at 50 records or after 10 seconds), or straight to the
 * network once a deep link has set k. Each record is a header from a(Context,int,boolean) plus an
 * item block from a(int,String,JSONObject,JSONObject,Context), and shared static state is guarded
 * by the locks e_3 (j), f_3 (i_3) and g_3 (pending single records).
 */
package cn.jiguang.bp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so all state here is shared process-wide between callers and the
 * background runnables posted through f.a(Runnable).
 */
public class i {
    /**
     * True until the first h(Context) call; that call clears it, so the one-time event and counter
     * reset in that branch run once per process.
     */
    public static boolean a_10 = true;
    /**
     * Written false by b(Context) and true by d(Context); b(Context,boolean) copies it as 1 or 0
     * into every app-info block.
     */
    public static boolean b = true;
    /**
     * Start time in milliseconds, set once by a(Context,boolean); b(Context,boolean) reports whole
     * seconds since it, so while it is still 0 that figure is seconds since the epoch.
     */
    public static long c_3;
    /**
     * Set to the current time by a(Context,boolean) when g.k(context) holds; b(Context,boolean)
     * reports only whether it is non-zero, as 1 or 0.
     */
    public static long d_3;

    /**
     * Extra fields captured by f(Context,Bundle); when non-null they are laid over every item
     * content and win over keys of the same name.
     */
    public static JSONObject h_3;

    /**
     * Builds the header every record shares: version code, process name, the subType int, a
     * timestamp, a fresh random UUID and the nested app info from b(Context,boolean). A failure
     * partway through is logged, and the partly filled object is still returned, so callers never
     * get null.
     */
    public static JSONObject a(Context context, int type, boolean ifReal) {
        JSONObject json = new JSONObject();
        try {
            long versionCode = f.f(context);
            String processName = cn.jiguang.bs.g.c(context);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), versionCode);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), processName);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // A new UUID per call gives each record its own identifier, even when two records are
            // built in the same millisecond.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), UUID.randomUUID());

            JSONObject appInfo = b(context, ifReal);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo);

        } catch (Throwable e) {
            cn.jiguang.bs.h.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }

        return json;
    }

    public static void h(Context context) {

        // Only the first call per process takes this branch, because a_10 is cleared before any
        // event is reported.
        if ( true == a_10 ) {
            a_10 = false;

            c(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new JSONObject());

            // When the value from g.r(context) is positive, a second one-time event is reported
            // and the value is set back to 0 through g.e(context, 0L).
            if ( 0 < cn.jiguang.bs.g.r(context) ) {
                c(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new JSONObject());

                cn.jiguang.bs.g.e(context, 0L);
            }

        } else {
            // Every call after the first reports this other fixed event type instead.
            c(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new JSONObject());

        }

    }

    /**
     * Clears flag b before reporting, so records built from now on carry 0 for it.
     */
    public static void b(Context context) {
        b = false;
        h(context);
    }

    /**
     * Sets b back so later records carry 1, reports a fixed event, then stores the current time
     * through g.e, the same setter h(Context) uses to write 0.
     */
    public static void d(Context context) {
        b = true;
        c(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new JSONObject());
        cn.jiguang.bs.g.e(context, System.currentTimeMillis());
    }

    /**
     * Collects device and environment fields into a new object. With ifReal false it also adds
     * fields copied from the object from f.a(context) and from the Bundle from f.d(context); with
     * ifReal true those are left out. Failures are logged, and the partial object is returned.
     */
    public static JSONObject c(Context context, boolean ifReal) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), f.h(context));
            String operator = f.i(context);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), operator);
            boolean ifSimu = f.j(context);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ifSimu ? 1 : 0);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.bs.a.b(context));
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), g.a(context).b());
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.bs.a.a(context));
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), f.l(context));

            if ( false == ifReal ) {

                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), f.b(context));
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), f.k(context));

                JSONObject lbsInfo = f.a(context);
                // Each copied field falls back to the empty string when the source lacks it, so
                // these keys are always present whenever lbsInfo is non-null.
                if (null != lbsInfo) {
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            lbsInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            lbsInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            lbsInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            lbsInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            lbsInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));

                    // One field is split on a fixed separator, and both parts are written only
                    // when exactly two come out. A value with one separator yields split[0] and
                    // split[1]; an empty value (one part) or a value giving three parts writes
                    // neither.
                    String[] split = lbsInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                            .split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if ( 2 == split.length ) {
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), split[0]);
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), split[1]);
                    }

                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            lbsInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            lbsInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            lbsInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                }
                Bundle extraBundle = f.d(context);
                if (null != extraBundle) {
                    boolean containsLatitude = extraBundle.containsKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    boolean containsLongitude = extraBundle.containsKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // The two double values are written only as a pair. A Bundle holding just one
                    // of them adds neither, since getDouble would return 0.0 for the missing key.
                    if ( true == containsLatitude && true == containsLongitude ) {
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                extraBundle.getDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                extraBundle.getDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    }

                    if ( extraBundle.containsKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ) {
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                extraBundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    }
                }

            }

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The version pair is added only when cn.jiguang.bs.a.a() returns non-null.
            String sdkVersion = cn.jiguang.bs.a.a();
            if ( null != sdkVersion) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sdkVersion);
            }

        } catch (Throwable e) {
            cn.jiguang.bs.h.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }

        return json;
    }

    /**
     * Plain events from this entry carry subType 0.
     */
    public static void a(Context context, String type, JSONObject extra, boolean ifReal) {
        d(context, 0, type, extra, ifReal);
    }

    public static void d(final Context context, final int subType, final String type, final JSONObject data, final boolean ifReal) {
        f.a(new Runnable() {
            @Override
            public void run() {
                // When g.o(context) is true, the event is logged and dropped before anything is
                // built.
                if ( true == cn.jiguang.bs.g.o(context) ) {
                    cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }

                JSONObject json = cn.jiguang.br.a.a().b(context);
                cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + json);
                JSONObject protectFile = cn.jiguang.br.a.a().c(context);
                cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + protectFile);
                // The merge order sets precedence: protectFile keys overwrite the base object from
                // b(context), then caller data overwrites both. For example, base {a:1,b:1},
                // protectFile {b:2,c:2} and data {c:3} give {a:1,b:2,c:3}. Each merge works on
                // copies, so neither source object changes.
                json = i.a(protectFile, json);

                json = i.a(data, json);

                cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type);
                cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + json);

                // A merged object with more than 500 keys is rejected whole; length() counts
                // top-level keys, not characters.
                if ( json.length() > 500 ) {
                    cn.jiguang.bs.h.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }

                // b(String,JSONObject) may shorten long values in json in place. A true result
                // means the type or a key is over 256 characters, and the event is dropped.
                boolean limitTooLong = i.a(type, json);
                if ( true == limitTooLong ) {
                    return;
                }

                // Read once, before storing, and used below to pick the path: true when the two
                // stored counters sum above 0.
                boolean ifCached = i.g(context);
                cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ifCached
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ifReal
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type);

                // Runs for every accepted event, before the path is chosen.
                // e(Context,int,String,JSONObject,boolean) keeps the event as a pending single
                // record only when its type matches one of two fixed types; for other types it
                // does nothing.
                i.a(context, subType, type, json, ifReal);

                // Cached and not real means flush first, then send or queue. Otherwise, including
                // every ifReal call, the record goes into the cache j to wait for a later flush.
                if ( true == ifCached && false == ifReal ) {

                    // A null report makes e(Context,String,JSONObject) upload and clear the whole
                    // cache j before this new event is handled.
                    i.a((Context) context, (String) null, (JSONObject) null);
                    // Types rejected by the a.a(context) filter are logged and dropped, but only
                    // after the flush above has run.
                    if ( !a.a(context).a(type) ) {
                        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type);
                        return;
                    }

                    // Once a deep link has been captured (k true), the record is sent at once on
                    // its own; otherwise it joins the timed queue i_3.
                    if ( true == i.a() ) {
                        // b(Context,int,...) goes through f(...), so this record already carries
                        // the tag-alias block.
                        JSONObject finalJson1 = i.b(context, subType, type, json, ifReal);
                        i.a(context, finalJson1);
                        return;
                    }
                    JSONObject finalJson1 = i.b(context, subType, type, json, ifReal);
                    i.b(context, type, finalJson1);

                } else {
                    // c(...) goes through g(...) and has no tag-alias block; that block is added
                    // when the cache is flushed, through e(Context,JSONObject).
                    JSONObject finalJson = i.c(context, subType, type, json, ifReal);
                    i.a(context, type, finalJson);
                }
            }
        });
    }

    /**
     * In-memory copy of the stored cache. It is loaded lazily through l(Context) and set back to
     * null after each flush, so the next call reloads from storage; guarded by e_3.
     */
    public static JSONArray j;
    public static final Object e_3 = new Object();

    public static void a(Context context, String type, JSONObject newReport) {
        e(context, type, newReport);
    }

    /**
     * Has two modes on one lock. A non-null newReport is appended to the cache and its storage; a
     * null one uploads every cached record and then clears both.
     */
    public static void e(Context context, String type, JSONObject newReport) {
        synchronized (e_3) {
            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + newReport);
            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + j);
            long before = System.currentTimeMillis();

            // The first call after start or after a flush loads the stored lines, and an empty
            // array stands in for a null result, so the j.length() calls below always have an
            // array.
            if ( null == j ) {
                j = l(context);
                if ( null == j ) {
                    j = new JSONArray();
                }
                long after = System.currentTimeMillis();
                long delta = after - before;
                cn.jiguang.bs.h.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + delta);

            }

            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + j.toString().length());
            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + j.length());

            if ( null != newReport ) {
                // Once the cache holds more than 1000 records, new reports are logged and dropped.
                // The check runs before the append, so the cache can reach 1001.
                if ( j.length() > 1000 ) {
                    cn.jiguang.bs.h.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }

                // Types matched by a(String) are not cached. Any other report is kept in memory
                // and appended to storage through c(Context,JSONObject).
                if ( !a(type) ) {
                    j.put(newReport);
                    c(context, newReport);
                }

                long after = System.currentTimeMillis();
                long delta = after - before;
                cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + delta);

            } else {
                // upload here
                j(context);
                // Pending single records are sent first by the j(Context) call above. Cached
                // records then go out in batches of at most 50; for example, 120 usable records
                // are sent as 50, 50 and 20.
                JSONArray batch = new JSONArray();
                for ( int idx = 0; idx < j.length(); ++idx ) {
                    JSONObject item = j.optJSONObject(idx);
                    // Entries that are not JSON objects are skipped.
                    if ( null == item ) {
                        continue;
                    }

                    // Records whose nested type fails the a.a(context) filter, or that lack the
                    // nested object, are skipped. They are still removed when storage is cleared
                    // below.
                    try {
                        String typeItem = item.getJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                .optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                        if ( !a.a(context).a(typeItem) ) {
                            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + typeItem);
                            continue;
                        }
                    } catch (Throwable e) {
                        continue;
                    }

                    // d(Context,JSONObject) writes the current version code and process name into
                    // the record, and e(Context,JSONObject) rebuilds its tag-alias and item blocks
                    // before it joins the batch.
                    batch.put(e(context, d(context, item)));
                    if ( batch.length() == 50 ) {
                        a(context, batch);
                        batch = new JSONArray();
                    }
                }
                // Sends the remainder of fewer than 50 records.
                if ( batch.length() > 0 ) {
                    a(context, batch);
                    batch = new JSONArray();
                }

                // Storage and memory are cleared after the sends whatever their outcome, since
                // a(Context,JSONArray) swallows its own errors.
                c(context, (JSONObject) null);

                j = null;

                long after = System.currentTimeMillis();
                long delta = after - before;
                cn.jiguang.bs.h.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + delta);

            }
        }
    }

    /**
     * Lock shared by e(Context,int,...) and j(Context), so a pending record is never written while
     * j(Context) is reading and clearing it.
     */
    public static final Object g_3 = new Object();

    public static void a(Context context, int subType, String type, JSONObject extra, boolean ifReal) {
        e(context, subType, type, extra, ifReal);
    }

    /**
     * Stores a pending single record for two fixed types only; other types are ignored. The first
     * type is stored as built by g(...), without tag alias, and the second as built by f(...),
     * with it. Each goes through a setter that j(Context) later calls with null to clear it.
     */
    public static void e(Context context, int subType, String type, JSONObject extra, boolean ifReal) {
        synchronized (g_3) {
            if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type) ) {
                JSONObject finalJson = g(context, subType, type, extra, ifReal);
                cn.jiguang.bs.f.g(context, finalJson.toString());
            } else if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type) ) {
                JSONObject finalJson = f(context, subType, type, extra, ifReal);
                cn.jiguang.bs.g.h(context, finalJson.toString());
            }
        }
    }

    /**
     * Sends one payload at once, wrapped in an envelope that carries the captured deep-link scheme
     * and query value, but only while k is true; otherwise nothing happens. The network work runs
     * on a runnable passed to f.a, and every error, including a failed send, is silently dropped.
     */
    public static void f(final Context context, final JSONObject payload) {
        if ( true == k ) {
            f.a(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject();
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), f.l(context));
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.bs.g.d(context));
                        // pack is put into json before payload is added to it. org.json stores the
                        // array itself, so the later pack.put still shows up in the sent object.
                        JSONArray pack = new JSONArray();
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pack);
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i.b());
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i.c());
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), f.l(context));
                        pack.put(payload);
                        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + json);
                        String reply = cn.jiguang.bs.e.a(context, json);
                        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + reply);
                    } catch (Throwable e) {

                    }
                }
            });
        }
    }

    /**
     * Scheme of the captured deep link, set together with m and k in a(Context,Intent).
     */
    public static String l;
    /**
     * Value of the query parameter from the captured deep link.
     */
    public static String m;
    /**
     * Becomes true once a matching deep link is captured, and nothing here sets it back. It blocks
     * further capture and switches new records to direct sending.
     */
    public static boolean k;

    public static boolean a() {
        return k;
    }

    public static String b() {
        return l;
    }

    public static String c() {
        return m;
    }

    /**
     * Captures the first matching deep link. A missing intent, data URI, query parameter, scheme
     * or host, or a host other than the fixed one, ends the call with no change.
     */
    public static void a(final Context context, Intent intent) {

        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + intent);
        // Only the first capture counts; once k is set, later intents are ignored.
        if ( true == k ) {
            return;
        }
        if ( null == intent ) {
            return;
        }
        Uri uri = intent.getData();
        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + uri);
        if ( null == uri ) {
            return;
        }
        String queryParam = uri.getQueryParameter(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if ( null == queryParam ) {
            return;
        }
        String scheme = uri.getScheme();
        if ( null == scheme ) {
            return;
        }
        String host = uri.getHost();
        if ( null == host ) {
            return;
        }
        if ( !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(host) ) {
            return;
        }

        cn.jiguang.bs.h.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + intent);

        long first = cn.jiguang.bs.g.a(context);
        long second = cn.jiguang.bs.g.b(context);
        long sum = first + second;

        // The same counter test as i(Context). k is set before the runnable is posted, so
        // f(Context,JSONObject), which checks k, will send the record.
        if ( sum > 0 ) {
            k = true;
            m = queryParam;
            l = scheme;

            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + m);
            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + l);

            // deep link opened.
            f.a(new Runnable() {
                @Override
                public void run() {
                    // Built with f(...) through b(...), so it includes the tag-alias block; ifReal
                    // false adds the extra device fields to its header.
                    JSONObject item = i.b(context, 0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new JSONObject() , false);

                    i.a(context, item);
                }
            });
        } else {
            // With both counters at 0, the link is logged and dropped. k stays false, so a later
            // intent can still be captured.
            cn.jiguang.bs.h.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Lock for i_3 and its storage.
     */
    public static final Object f_3 = new Object();

    /**
     * Appends to the timed queue i_3, flushes the pending single records, then sends the whole
     * queue when it has at least 50 records or more than 10000 ms have passed since the time from
     * g.i(context). For example, 12 records with the last time 4 s ago wait; the same 12 at 11 s
     * are sent, and so is a queue that reaches 50 at any time.
     */
    public static void d(Context context, String type, JSONObject newReport) {
        synchronized (f_3) {
            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + newReport);
            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + i_3);
            // Lazy load from storage through k(Context); an empty array replaces a null result.
            if ( null == i_3 ) {

                i_3 = k(context);
                if ( null == i_3 ) {
                    i_3 = new JSONArray();
                }
            }
            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + i_3.length());

            // As with the cache, types matched by a(String) are left out; others go into memory
            // and are appended to storage.
            if ( !a(type) ) {
                i_3.put(newReport);
                b(context, newReport);
            }

            j(context);

            long lastTime = cn.jiguang.bs.g.i(context);
            long now = System.currentTimeMillis();
            long deltaTime = now - lastTime;

            boolean timeout = false;
            boolean hitMax = false;

            if ( deltaTime > 10000 ) {
                timeout = true;
            }
            if ( i_3.length() >= 50 ) {
                hitMax = true;
            }
            // The length check stops an empty array being sent when only the timeout holds. After
            // sending, memory and storage are reset and g.j(context) is called.
            if ( i_3.length() > 0 && false != ( timeout || hitMax ) ) {

                a(context, i_3);
                i_3 = new JSONArray();
                b(context, (JSONObject) null);
                cn.jiguang.bs.g.j(context);
            }
        }
    }

    /**
     * Adds the tag-alias block: each entry from a.a(context).b() becomes key to value.b() in a new
     * object, which is nested in appInfo under a fixed key and put on finalJson. It also passes
     * a.a(context).c() as a string to d.a. Any error is swallowed and may leave finalJson partly
     * changed.
     */
    public static void a(Context context, JSONObject itemContent, JSONObject finalJson) {
        try {
            JSONObject appInfo = new JSONObject();

            JSONObject tagAlias = new JSONObject();
            for ( Map.Entry<String, cn.jiguang.bq.a> entry : a.a(context).b() ) {
                tagAlias.put(entry.getKey(), entry.getValue().b());
            }
            d.a(context, a.a(context).c().toString());
            appInfo.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tagAlias);

            finalJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appInfo);
        } catch (Throwable e) {

        }
    }

    /**
     * Builds the item block: keyValue holds the type and the item content and goes onto finalJson
     * under a fixed key. The puts below change itemContent in place, so the caller's object gains
     * those fields too. A null itemContent throws on the first put; the error is swallowed, and
     * finalJson gets no item block.
     */
    public static void a(int subType, String type, JSONObject itemContent, JSONObject finalJson, Context context) {

        try {
            JSONObject keyValue = new JSONObject();
            keyValue.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
            itemContent.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The stored refresh flag is written as 1 or 0.
            boolean refresh = cn.jiguang.bs.g.l(context);
            itemContent.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), refresh ? 1 : 0);

            itemContent.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.bs.g.e(context));
            itemContent.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.BRAND);
            // The merge gives h_3 keys priority and returns a copy, so fields from h_3 reach only
            // the copy stored in keyValue, not the caller's object.
            if (null != h_3) {
                itemContent = a(h_3, itemContent);
            }

            keyValue.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), itemContent);
            finalJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), keyValue);
        } catch (Throwable e) {

        }

    }

    /**
     * Storage writer for i_3: a record is appended as a new line, prefixed with "\n" so b(String)
     * can split it, and null calls bs.f.a(context, null) to reset the store.
     */
    public static void b(Context context, JSONObject json) {
        String out = null;
        if ( null != json ) {
            out = json.toString();
        }

        if ( null != out ) {
            cn.jiguang.bs.f.b(context, "\n" + out);
        } else {
            cn.jiguang.bs.f.a(context, out);
        }
    }

    /**
     * Same pattern for the cache j, with bs.f.d to append and bs.f.c with an empty string to
     * clear.
     */
    public static void c(Context context, JSONObject json) {
        String out = null;
        if ( null != json ) {
            out = json.toString();
        }
        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + out);
        if ( null != out ) {
            cn.jiguang.bs.f.d(context, "\n" + out);
        } else {
            cn.jiguang.bs.f.c(context, "");
        }
    }

    /**
     * True for two fixed types; d(Context,String,JSONObject) and e(Context,String,JSONObject)
     * never add these to their queues.
     */
    public static boolean a(String type) {
        if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type) ) {
            return true;
        }
        if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type) ) {
            return true;
        }
        return false;
    }

    /**
     * A record without the tag-alias block: the header from a(Context,int,boolean) plus the item
     * block. Used for cached records and for the first pending type.
     */
    public static JSONObject g(Context context, int subType, String type, JSONObject itemContent, boolean ifReal) {

        JSONObject finalJson = a(context, subType, ifReal);
        try {
            a(subType, type, itemContent, finalJson, context);

        } catch (Throwable e) {

        }

        return finalJson;
    }

    /**
     * Same as f(...), the variant with tag alias.
     */
    public static JSONObject b(Context context, int subType, String type, JSONObject itemContent, boolean ifReal) {
        return f(context, subType, type, itemContent, ifReal);
    }

    /**
     * Same as g(...), the variant without tag alias.
     */
    public static JSONObject c(Context context, int subType, String type, JSONObject itemContent, boolean ifReal) {
        return g(context, subType, type, itemContent, ifReal);
    }

    /**
     * A record with the tag-alias block added before the item block.
     */
    public static JSONObject f(Context context, int subType, String type, JSONObject itemContent, boolean ifReal) {

        JSONObject finalJson = a(context, subType, ifReal);

        try {

            a(context, itemContent, finalJson);

            a(subType, type, itemContent, finalJson, context);

        } catch (Throwable e) {

        }

        return finalJson;
    }

    /**
     * Builds app info for the header. When g.a(context).a() is true, the object from its c() is
     * used; otherwise a fresh one is built by c(Context,boolean), and a null result falls back to
     * an empty object. Four runtime fields are then added; failures are logged, and the object is
     * returned as far as it got.
     */
    public static JSONObject b(Context context, boolean ifReal) {
        JSONObject info = new JSONObject();

        try {
            JSONObject appInfo;
            g bridge = g.a(context);
            if ( true == bridge.a() ) {
                appInfo = bridge.c();
                if ( null == appInfo ) {
                    appInfo = info;
                }
                cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appInfo);
            } else {
                appInfo = c(context, ifReal);
                if ( null == appInfo ) {
                    appInfo = info;
                }
                cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appInfo);
            }

            // info now points to the chosen object, so the puts below change it directly rather
            // than a copy made here.
            info = appInfo;

            boolean status = (0 != d_3);
            info.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), status ? 1 : 0);
            info.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), b ? 1 : 0);
            long now = System.currentTimeMillis();
            // Integer division gives whole seconds: a c_3 set 90,500 ms before now yields 90.
            long seconds = (now - c_3)/1000;
            info.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), seconds);
            info.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.bs.g.d(context));

        } catch (Throwable e) {
            cn.jiguang.bs.h.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }

        return info;
    }

    public static void e(Context context) {
        f(context);
    }

    /**
     * Reports a change in the value from bs.i.a(context). It is compared with the stored value,
     * read with -1 as default, and only a difference stores the new value and reports an event. On
     * a first run, -1 against 0 differs and the event for values other than 1 is reported; a
     * repeat with 0 reports nothing.
     */
    public static void f(Context context) {
        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int newValue = cn.jiguang.bs.i.a(context);

        int oldValue = cn.jiguang.bs.g.a(context, -1);
        if ( newValue == oldValue ) {
            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + newValue);
            return;
        }

        cn.jiguang.bs.g.b(context, newValue);

        JSONObject item = new JSONObject();
        try {
            item.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } catch (Throwable e) {

        }

        String type;
        // The value 1 picks one type; every other value, including 0 and negatives, picks the
        // other.
        if ( 1 == newValue ) {
            type = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            type = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        c(context, type, item);
    }

    public static boolean a(String type, JSONObject json) {
        return b(type, json);
    }

    // Cuts over-long values down; returns true when the type or a key is too long.
    public static boolean b(String type, JSONObject json) {
        // The type is checked before any key, so an over-long type rejects the event without
        // touching json.
        if ( type.length() > 256 ) {
            cn.jiguang.bs.h.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type);
            return true;
        }

        Iterator<String> iterator = json.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();
            // A key over 256 characters rejects the whole event, though values of keys iterated
            // before it may already have been cut.
            if ( key.length() > 256 ) {
                cn.jiguang.bs.h.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key);
                return true;
            }

            Object value = json.opt(key);
            String valueString = String.valueOf(value);
            // Values whose string form is at most 256 characters stay as they are; nested objects
            // and arrays are measured by their serialized length.
            if ( valueString.length() <= 256 ) {
                continue;
            }

            // Arrays keep their element count: each element whose string form is over 256
            // characters is replaced by its first 257 characters as a string, and the other
            // elements stay as they are.
            if ( value instanceof JSONArray ) {

                JSONArray subArray = (JSONArray) value;
                JSONArray cleanArray = new JSONArray();
                for ( int idx = 0; idx < subArray.length(); ++idx ) {
                    Object subValue = subArray.opt(idx);
                    if ( String.valueOf(subValue).length() > 256 ) {
                        cn.jiguang.bs.h.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + subValue);
                        subValue = String.valueOf(subValue).substring(0, 257);
                    }
                    cleanArray.put(subValue);
                }
                try {
                    json.put(key, cleanArray);
                } catch (Throwable e) {

                }

                return false;
            }

            cn.jiguang.bs.h.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
            try {
                // Any other long value, including a nested object, is replaced by the first 257
                // characters of its string form. A 300-character string becomes 257 characters,
                // and an object becomes cut JSON text.
                json.put(key, String.valueOf(value).substring(0, 257));
            } catch (Throwable e) {

            }

        }

        return false;
    }

    /**
     * In-memory timed queue, loaded lazily through k(Context) and reset after each send; guarded
     * by f_3.
     */
    public static JSONArray i_3;

    /**
     * Sends and clears the two pending single records, but only when i(Context) holds. Each is
     * sent only if its fixed type passes the a.a(context) filter; a rejected one is logged and
     * left stored.
     */
    public static void j(Context context) {
        synchronized (g_3) {
            if ( !i(context) ) {
                return;
            }

            String pendingStartup = cn.jiguang.bs.f.e(context);
            if ( false == TextUtils.isEmpty(pendingStartup) ) {

                if ( !a.a(context).a(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ) {
                    cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    try {
                        // The startup record was stored without tag alias, so
                        // e(Context,JSONObject) adds it, after d(Context,JSONObject) has written
                        // the current version code and process name.
                        JSONObject payload = e(context, d(context, new JSONObject(pendingStartup)));

                        a(context, new JSONArray().put(payload));

                    } catch (Throwable e) {

                    }
                    // Cleared even when parsing or sending threw, so a malformed stored record is
                    // not retried on every later call.
                    cn.jiguang.bs.f.g(context, null);
                }
            }

            String pendingEvent = cn.jiguang.bs.g.n(context);
            if ( false == TextUtils.isEmpty(pendingEvent) ) {

                if ( !a.a(context).a(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ) {
                    cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    try {
                        // This record was built by f(...) and already has tag alias, so it is sent
                        // as stored.
                        JSONObject addon = new JSONObject(pendingEvent);

                        a(context, new JSONArray().put(addon));

                    } catch (Throwable e) {

                    }
                    cn.jiguang.bs.g.h(context, null);
                }
            }
        }
    }

    /**
     * Reads the timed queue's store as newline-separated records.
     */
    public static JSONArray k(Context context) {
        return b(cn.jiguang.bs.f.a(context));
    }

    /**
     * Reads the cache's store as newline-separated records.
     */
    public static JSONArray l(Context context) {
        return b(cn.jiguang.bs.f.b(context));
    }

    /**
     * Turns newline-separated JSON text into an array and never returns null. Null input gives an
     * empty array, and empty or unparseable lines are skipped; for example, "\n{...}\n{...}"
     * splits into an empty first part and two records.
     */
    public static JSONArray b(String reportsString) {
        JSONArray array = new JSONArray();
        if ( null == reportsString ) {
            return array;
        }

        String[] many = reportsString.split("\n");
        if ( null == many ) {
            return array;
        }

        for ( int idx = 0; idx < many.length; ++idx ) {
            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + idx
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + many[idx]);
            try {
                if ( TextUtils.isEmpty(many[idx]) ) {
                    continue;
                }
                JSONObject item = new JSONObject(many[idx]);
                array.put(item);
            } catch (Throwable e) {

            }
        }

        return array;
    }

    /**
     * Batch upload: each record's nested object gets the current g.d(context) value, then the
     * array is wrapped in an envelope and sent through f.a(context, finalJson). A record that is
     * not an object, or lacks the nested object, throws, and the whole batch is silently skipped.
     */
    public static void a(Context context, JSONArray array) {

        JSONObject finalJson = new JSONObject();
        try {
            for ( int idx = 0; idx < array.length(); ++idx ) {
                JSONObject child = array.getJSONObject(idx);
                JSONObject container = child.getJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                container.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.bs.g.d(context));
            }

            finalJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            finalJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            finalJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), f.l(context));
            finalJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.bs.g.d(context));
            finalJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), array);
            cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + finalJson);
            f.a(context, finalJson);
        } catch (Throwable e) {

        }
    }

    public static void b(Context context, String type, JSONObject item) {
        d(context, type, item);
    }

    public static void a(Context context, JSONObject payload) {
        f(context, payload);
    }

    /**
     * Reads the type and an extra JSON string from the bundle; a missing or malformed extra
     * becomes an empty object through c(String), and tagFilter lists the reserved keys that are
     * allowed.
     */
    public static void a(Context context, Bundle report, Set<String> tagFilter) {
        a(context,
                report.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                c(report.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))), tagFilter);
    }

    public static void a(Context context) {
        c(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new JSONObject());
    }

    public static void c(Context context) {
        a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new JSONObject(), true);
    }

    /**
     * Same as the filtered form but with no filter, so any key with the reserved prefix rejects
     * the event.
     */
    public static void b(Context context, Bundle report) {
        a(context,
                report.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                c(report.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))), null);
    }

    /**
     * Skips the prefix checks and reports with subType 0.
     */
    public static void c(Context context, Bundle report) {
        c(context,
                report.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                c(report.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
    }

    /**
     * Rejects input that uses a reserved prefix. A key that starts with it after trimming is
     * allowed only when tagFilter contains the untrimmed key, and a null filter allows none; a
     * type with the prefix is always rejected. Accepted events go to d(...) with subType 1 and
     * ifReal false.
     */
    public static void a(Context context, String type, JSONObject extra, Set<String> tagFilter) {
        Iterator<String> iterator = extra.keys();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if ( next.trim().startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    && ( null == tagFilter || !tagFilter.contains(next) ) ) {
                cn.jiguang.bs.h.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
        }
        if ( type.trim().startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ) {
            cn.jiguang.bs.h.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        d(context, 1, type, extra, false);
    }

    /**
     * subType 0 and ifReal false, with no prefix checks.
     */
    public static void c(Context context, String type, JSONObject extra) {
        d(context, 0, type, extra, false);
    }

    /**
     * True when the two stored values from g.a and g.b sum above 0; this gates flushing and
     * deep-link capture.
     */
    public static boolean i(Context context) {
        long first = cn.jiguang.bs.g.a(context);
        long second = cn.jiguang.bs.g.b(context);

        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + first);
        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + second);

        long sum = first + second;
        return ( sum > 0 );
    }

    /**
     * Dispatches a lifecycle bundle by its reason. Two reasons first pass the carried Intent to
     * a(Context,Intent), and each known reason builds an event bundle with the session id and
     * hands it to a(Context,Bundle,boolean) with ifSync false. An unknown or missing reason does
     * nothing, and the result is always null.
     */
    public static Object a(Context context, Bundle bundle) {
        if ( null == bundle ) {
            return null;
        }
        String reason = bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String action = bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int jobId = bundle.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // getInt gives 0 for a missing key, so action "x" without a job id joins as "x", the
        // separator, then "0".
        String sessionId = action + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + jobId;
        Intent intent = bundle.getParcelable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + reason);
        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action);
        cn.jiguang.bs.h.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + intent);

        Bundle bundleEvent = null;
        if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(reason) ) {
            a(context, intent);

            bundleEvent = new Bundle();
            bundleEvent.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            bundleEvent.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);
            bundleEvent.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(reason) ) {
            a(context, intent);

            bundleEvent = new Bundle();
            bundleEvent.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            bundleEvent.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);
        } else if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(reason) ) {

            bundleEvent = new Bundle();
            bundleEvent.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            bundleEvent.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);
        } else if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(reason) ) {

            bundleEvent = new Bundle();
            bundleEvent.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            bundleEvent.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);
            // This reason also carries the action inside a JSON extra string.
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);
            } catch (Throwable e) {

            }
            bundleEvent.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra.toString());
        } else {

            return null;
        }

        a(context, bundleEvent, false);

        return null;
    }

    /**
     * Reports whether a deep link has been captured, as a boxed Boolean; both arguments are
     * ignored.
     */
    public static Object d(Context context, Bundle object) {
        return k;
    }

    /**
     * Routes an action to one of three methods of the cn.jiguang.br.a singleton. A null bundle,
     * missing action or unknown action does nothing, and the result is always null.
     */
    public static Object e(Context context, Bundle argument) {
        if ( null == argument ) {
            return null;
        }
        String action = argument.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if ( null == action ) {
            return null;
        }

        if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(action) ) {
            cn.jiguang.br.a.a().a(context, argument);
        } else if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(action) ) {
            cn.jiguang.br.a.a().b(context, argument);
        } else if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(action) ) {
            cn.jiguang.br.a.a().c(context, argument);
        }

        return null;
    }

    /**
     * Routes a session command by type to the cn.jiguang.bs.c.a() singleton, passing the session
     * id to every branch but the last. One branch also passes a parsed extra JSON and ifSync. Any
     * error, including a null argument, is swallowed, and null is returned.
     */
    public static Object a(Context context, final Bundle argument, boolean ifSync) {
        try {
            String type = argument.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String sessionId = argument.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type) ) {
                String entryType = argument.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                cn.jiguang.bs.c.a().a(entryType, sessionId);

            } else if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type) ) {
                cn.jiguang.bs.c.a().a(sessionId);
            } else if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type) ) {
                cn.jiguang.bs.c.a().b(sessionId);
            } else if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type) ) {
                JSONObject enrichment = c(argument.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                cn.jiguang.bs.c.a().a(context, ifSync, sessionId, enrichment);
            } else if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type) ) {
                cn.jiguang.bs.c.a().c(sessionId);
            } else if ( StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type) ) {
                cn.jiguang.bs.c.a().b();
            }
        } catch (Throwable e) {

        }

        return null;
    }

    /**
     * Lenient parse: null or malformed input gives a new empty object, and malformed input is also
     * logged.
     */
    public static JSONObject c(String string) {
        JSONObject json;

        if ( null == string ) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(string);
            } catch (Throwable e) {
                cn.jiguang.bs.h.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "" + string, e);
                json = new JSONObject();
            }
        }

        return json;
    }

    /**
     * Replaces h_3 with a new object holding only those keys of the bundle's extra JSON that
     * appear in reservedList, each renamed with a fixed prefix. Malformed JSON prints a stack
     * trace and leaves h_3 as it was, as does a null bundle or a missing extra.
     */
    public static Object f(final Context context, final Bundle bundle) {
        if ( null == bundle ) {
            return null;
        }

        String extra = bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if ( null == extra ) {
            return null;
        }

        try {
            JSONObject temp = new JSONObject(extra);
            JSONObject markedExtra = new JSONObject();

            List<String> reservedList = Arrays.asList(new String[] {});

            Iterator<String> keys = temp.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if ( reservedList.contains(key) ) {
                    markedExtra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key, temp.get(key));
                }
            }

            // Replaces rather than merges, so keys captured by an earlier call are lost.
            h_3 = markedExtra;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Copies the target, then puts every key of the source over it.
    public static JSONObject a(JSONObject protectFile, JSONObject json) {
        // Both inputs are deep-copied through a toString round trip, so the callers' objects never
        // change, and null or unreadable input becomes empty. For example, json {x:1,y:2} with
        // protectFile {y:3} gives {x:1,y:3}.
        if ( null == json ) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(json.toString());
            } catch (Throwable e) {
                json = new JSONObject();
            }
        }

        if ( null == protectFile ) {
            protectFile = new JSONObject();
        } else {
            try {
                protectFile = new JSONObject(protectFile.toString());
            } catch (Throwable e) {
                protectFile = new JSONObject();
            }
        }

        Iterator<String> keys = protectFile.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                json.put(key, protectFile.get(key));
            } catch (Throwable e) {

            }
        }

        return json;
    }

    /**
     * Writes the current version code and process name into the given record in place and returns
     * the same object; errors are swallowed.
     */
    public static JSONObject d(Context context, JSONObject json) {
        try {
            long versionCode = f.f(context);
            String processName = cn.jiguang.bs.g.c(context);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), versionCode);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), processName);

        } catch (Throwable e) {

        }

        return json;
    }

    /**
     * Rebuilds a stored record for upload: it reads the nested item object, its content object,
     * type and subType, then adds the tag-alias block and rebuilds the item block on json. A
     * record without the nested object throws at once and is returned unchanged.
     */
    public static JSONObject e(Context context, JSONObject json) {
        try {
            JSONObject item = json.getJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            JSONObject value = item.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            a(context, value, json);

            String type = item.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int subType = item.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            a(subType, type, value, json, context);

        } catch (Throwable e) {

        }

        return json;
    }

    public static boolean g(Context context) {
        return i(context);
    }

    // Records the start time once, only in the main process.
    public static synchronized void a(Context context, boolean skip) {
        // c_3 is set only after the checks below pass, so a skipped call, or a call from another
        // process, leaves it 0 and a later call can still record.
        if ( 0L != c_3 ) {
            return;
        }
        if ( skip ) {
            return;
        }
        // Runs only when the package name equals the name from f.g(context).
        if ( !context.getPackageName().equals(f.g(context)) ) {
            return;
        }
        c_3 = System.currentTimeMillis();
        // When g.k(context) holds, d_3 gets the current time, g.a(context, false) is called and a
        // fixed event is reported; b(Context,boolean) then reports d_3 as non-zero.
        if ( cn.jiguang.bs.g.k(context) ) {
            d_3 = System.currentTimeMillis();
            cn.jiguang.bs.g.a(context, false);
            c(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new JSONObject());
        }
    }

}
