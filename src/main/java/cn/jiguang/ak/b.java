/*
 * Abstract base for tagged background jobs: a subclass names its job through a(Context), and the
 * entry methods decide whether to build a task and hand it to d.a. The tasks are the inner classes
 * b_2, c and a; when run, each calls back through the static a(...) bridges into the private e or
 * a methods on the outer instance. Those methods then call b(Context, String) and c(Context,
 * String), which pass to cn.jiguang.ak.c.e and cn.jiguang.ak.c.h. The cn.jiguang.ak.c checks and
 * the overridable gates c(), b(), a_() and b(Context) decide which steps happen.
 */
package cn.jiguang.ak;

import android.content.Context;
import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Only a(Context) must be supplied; c(), b() and a_() default to true, so a subclass that
 * overrides nothing is gated only by the storage check in b(Context).
 */
public abstract class b {

    /**
     * Called first in every entry method; the returned tag is passed to every check, task and
     * follow-up call, so it should be stable for a given subclass.
     */
    public abstract String a(Context context);

    /**
     * Schedules a b_2 task based only on the gate in f(Context, String), with no expiry check
     * here. The task's e(Context, String) still checks both expiry conditions when it runs, so a
     * task may do nothing.
     */
    public void f(Context context) {
        String tag = a(context);
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        final boolean allowed = f(context, tag);
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + allowed);
        if (allowed) {
            // Passed to d.a without a delay argument; exceptions from a(context) or the gates are
            // not caught in this method.
            d.a(new b_2(context, tag));
        }
    }

    // All three gates must pass before any work is scheduled.
    private boolean f(Context context, String tag) {
        final boolean active = c();
        final boolean connected = b();
        final boolean storage = b(context);
        // For example, with c() and b() true but d.c(context) returning 0, storage is false, so
        // result is false and no task is built.
        final boolean result = active && connected && storage;
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + active
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + connected
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + storage);
        return result;
    }

    /**
     * Like f(Context) but also requires one of the two cn.jiguang.ak.c checks to hold before
     * building the task, and passes delay to the two-argument d.a overload.
     */
    public void b(Context context, int delay) {
        String tag = a(context);
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + delay
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        final boolean canRun = f(context, tag);
        final boolean expiredByConfig = a(context, tag);
        final boolean expiredByLimit = d(context, tag);
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + canRun
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expiredByConfig
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expiredByLimit);
        // For example, canRun true, expiredByConfig false and expiredByLimit true schedules the
        // task; canRun false schedules nothing whatever the checks return.
        if (canRun && (expiredByConfig || expiredByLimit)) {
            d.a(new b_2(context, tag), delay);
        }
    }

    /**
     * Same decision as b(Context, int) without a delay, but any Throwable, including one from
     * a(context), is caught and passed to cn.jiguang.y.a.b instead of reaching the caller.
     */
    public void e(Context context) {
        try {
            String tag = a(context);
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            final boolean canRun = f(context, tag);
            final boolean expiredByConfig = a(context, tag);
            final boolean expiredByLimit = d(context, tag);
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + canRun
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expiredByConfig
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expiredByLimit);
            if (canRun && (expiredByConfig || expiredByLimit)) {
                d.a(new b_2(context, tag));
            }
        } catch (Throwable thr) {
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + thr);
        }
    }

    /**
     * Gated by c() alone; the connectivity and storage gates are not consulted on the JSON path.
     */
    public void a(Context context, JSONObject jsonObject) {
        String tag = a(context);
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        final boolean allowed = c();
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + allowed);
        if (allowed) {
            d.a(new c(context, tag, jsonObject));
        }
    }

    /**
     * The Bundle path is also gated by c() alone; the a_() gate is applied later, inside the task.
     */
    public void a(Context context, Bundle bundle) {
        String tag = a(context);
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        final boolean allowed = c();
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + allowed);
        if (allowed) {
            d.a(new a(context, tag, bundle));
        }
    }

    /**
     * Has the same body as a(Context, JSONObject), so both build an identical c task.
     */
    public void b(Context context, JSONObject jsonObject) {
        String tag = a(context);
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        final boolean allowed = c();
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + allowed);
        if (allowed) {
            d.a(new c(context, tag, jsonObject));
        }
    }

    /**
     * Returns the cn.jiguang.ak.c.a result for this tag; e(Context, String) uses it to decide
     * whether the cn.jiguang.au.a step and b(Context, String) run.
     */
    public boolean a(Context context, String tag) {
        return cn.jiguang.ak.c.a(context, tag);
    }

    /**
     * Returns the cn.jiguang.ak.c.c result for this tag; e(Context, String) uses it to decide
     * whether c(Context, String) runs.
     */
    public boolean d(Context context, String tag) {
        return cn.jiguang.ak.c.c(context, tag);
    }

    public Object d(Context context) {
        return null;
    }

    public boolean c() {
        return true;
    }

    /**
     * Read only by the Bundle task path, where it decides whether the two follow-up calls run.
     */
    public boolean a_() {
        return true;
    }

    /**
     * True only when d.c(context) is strictly positive; zero or any negative value blocks
     * f(Context, String).
     */
    public boolean b(Context context) {
        return d.c(context) > 0L;
    }

    /**
     * Used twice: as the connected gate in f(Context, String) and as the gate for the follow-up
     * calls after a JSON task.
     */
    public boolean b() {
        return true;
    }

    /**
     * Empty hook, called with the task's JSON before the 45 check.
     */
    public void a(String tag, JSONObject jsonObject) {
    }

    /**
     * Follow-up step run after a Bundle or JSON task passes its gate, and by e(Context, String)
     * when the first check holds.
     */
    public void b(Context context, String tag) {
        cn.jiguang.ak.c.e(context, tag);
    }

    public void c(Context context, String tag) {
        cn.jiguang.ak.c.h(context, tag);
    }

    /**
     * Default hook; a null bundle is skipped, otherwise its toString() is passed to
     * cn.jiguang.y.a.b.
     */
    public void a(String tag, Bundle bundle) {
        if (bundle != null) {
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bundle.toString());
        }
    }

    /**
     * Runs on the b_2 task and checks both conditions again, since they may have changed after
     * scheduling. Each check works alone, so one, both or neither follow-up may run.
     */
    private void e(Context context, String tag) {
        final boolean expiredByConfig = a(context, tag);
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expiredByConfig);
        if (expiredByConfig) {
            // Called before b(context, tag), and only when the first check holds.
            cn.jiguang.au.a.a().a(tag);
            b(context, tag);
        }
        final boolean expiredByLimit = d(context, tag);
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expiredByLimit);
        if (expiredByLimit) {
            c(context, tag);
        }
    }

    /**
     * Runs on a c task after the hook. optInt returns 0 for an absent key, so a missing key still
     * leads to the follow-up calls. A null jsonObject throws at the optInt call, and the task's
     * catch takes it.
     */
    private void a(Context context, String tag, JSONObject jsonObject) {
        a(tag, jsonObject);
        // A value of 45 skips the follow-up steps.
        if (jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != 45) {
            boolean allowed = b();
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + allowed);
            if (allowed) {
                b(context, tag);
                c(context, tag);
            }
        }
    }

    /**
     * Runs on an a task. The hook sees the bundle first; then a_() decides whether both follow-up
     * calls run, in the same order as on the JSON path.
     */
    private void a(Context context, String tag, Bundle bundle) {
        a(tag, bundle);
        boolean enabled = a_();
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + enabled);
        if (enabled) {
            b(context, tag);
            c(context, tag);
        }
    }

    /**
     * Static bridges let the inner task classes reach the private e and a methods; each one only
     * forwards to target.
     */
    public static void a(b target, Context context, String tag) {
        target.e(context, tag);
    }

    public static void a(b target, Context context, String tag, JSONObject jsonObject) {
        target.a(context, tag, jsonObject);
    }

    public static void a(b target, Context context, String tag, Bundle bundle) {
        target.a(context, tag, bundle);
    }

    /**
     * Inner class, so each instance is bound to the outer b through b.this. It captures the
     * context and tag at creation time, so a task runs with those values even if a(Context) would
     * later return another tag.
     */
    public class b_2 extends e {
        public Context b_3;
        public String c;

        public b_2(Context context, String tag) {
            b_3 = context;
            c = tag;
            // d_3 comes from the superclass e and is built from the tag plus a fixed suffix.
            d_3 = tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public void a() {
            try {
                // The catch keeps any Throwable from the job inside this method and passes only
                // its message to cn.jiguang.y.a.f.
                b.a(b.this, b_3, c);
            } catch (Throwable thr) {
                cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + thr.getMessage());
            }
        }
    }

    /**
     * Task for the JSON path. It holds the JSONObject reference given at creation and runs
     * a(Context, String, JSONObject) on the outer instance.
     */
    public class c extends e {
        public Context b_3;
        public String c;
        public JSONObject e;

        public c(Context context, String tag, JSONObject jsonObject) {
            b_3 = context;
            c = tag;
            e = jsonObject;
            d_3 = tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public void a() {
            try {
                b.a(b.this, b_3, c, e);
            } catch (Throwable thr) {
                cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + thr.getMessage());
            }
        }
    }

    /**
     * Task for the Bundle path, built like c but holding a Bundle and running a(Context, String,
     * Bundle).
     */
    public class a extends e {
        public Context b_3;
        public String c;
        public Bundle e;

        public a(Context context, String tag, Bundle bundle) {
            b_3 = context;
            c = tag;
            e = bundle;
            d_3 = tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public void a() {
            try {
                b.a(b.this, b_3, c, e);
            } catch (Throwable thr) {
                cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + thr.getMessage());
            }
        }
    }
}
