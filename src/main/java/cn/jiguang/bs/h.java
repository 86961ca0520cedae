/*
 * Routes all logging to Logger2.log; each shorthand method fixes the Android log level and the
 * boolean flag passed along. a and b log at DEBUG, c and d at WARN, e and f at ERROR, and in each
 * pair the first passes true and the second false.
 */
package cn.jiguang.bs;

import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

public class h {

    public static String a = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static void a(int level, boolean throwException, String tag, String msg, Throwable throwable) {
        cn.jiguang.log3.Logger2.log(level, throwException, tag, msg, throwable);
    }

    public static void a(String tag, String msg) {
        a(Log.DEBUG, true, tag, msg, null);
    }

    /**
     * The overloads that take a Throwable always log at ERROR, with true for a and false for b.
     */
    public static void a(String tag, String msg, Throwable throwable) {
        a(Log.ERROR, true, tag, msg, throwable);
    }

    public static void b(String tag, String msg) {
        a(Log.DEBUG, false, tag, msg, null);
    }

    public static void b(String tag, String msg, Throwable throwable) {
        a(Log.ERROR, false, tag, msg, throwable);
    }

    public static void c(String tag, String msg) {
        a(Log.WARN, true, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        a(Log.WARN, false, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        a(Log.ERROR, true, tag, msg, null);
    }

    public static void f(String tag, String msg) {
        a(Log.ERROR, false, tag, msg, null);
    }
}
