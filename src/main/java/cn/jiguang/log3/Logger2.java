/*
 * Routes every logging call through log(), which appends any exception to the message text and
 * also passes it, with tag, level and message, to JCoreManager.onEvent under code 18.
 */
package cn.jiguang.log3;

import cn.jiguang.api.JCoreManager;

import app.ui.splash.progress.StringDecryptor;

public class Logger2 {

    public static String prefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Going by the wrappers, levels rise with severity: 2 verbose, 3 debug, 4 info, 5 warn, 6
     * error.
     */
    public static void log(int level, boolean upload, String tag, String msg, Throwable e) {
        // 附加异常信息
        if (e != null) {
            msg = msg + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e;
        }
        JCoreManager.onEvent(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 18, tag, null, level, upload, msg, e);
    }

    public static void verbose(String tag, String msg) {
        log(2, true, tag, msg, null);
    }


    public static void error(String tag, String msg) {
        log(6, true, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable e) {
        log(6, true, tag, msg, e);
    }

    public static void debug(String tag, String msg) {
        log(3, true, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable e) {
        log(3, true, tag, msg, e);
    }

    /**
     * Prepends the static prefix and, like the Local variants, passes false as upload; every other
     * wrapper passes true.
     */
    public static void debugPrefixed(String tag, String msg) {
        log(3, false, tag, prefix + msg, null);
    }

    public static void debugLocal(String tag, String msg) {
        log(3, false, tag, msg, null);
    }

    public static void errorLocal(String tag, String msg) {
        log(6, false, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        log(4, true, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        log(5, true, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable e) {
        log(5, true, tag, msg, e);
    }

    public static void warnLocal(String tag, String msg) {
        log(5, false, tag, msg, null);
    }



}
