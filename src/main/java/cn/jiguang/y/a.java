package cn.jiguang.y;

import cn.jiguang.log3.Logger2;

/**
 * The push core's log calls: each hands its line, at its level, to the core's log ({@link Logger2}).
 */
public class a {
    public static void b(String tag, String msg) {
        Logger2.log(3, false, tag, msg, null);
    }

    public static void b(String tag, String msg, Throwable e) {
        Logger2.log(3, false, tag, msg, e);
    }

    public static void c(String tag, String msg) {
        Logger2.log(3, false, tag, msg, null);
    }

    public static void c(String tag, String msg, Throwable e) {
        Logger2.log(3, false, tag, msg, e);
    }

    public static void e(String tag, String msg) {
        Logger2.log(5, false, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable e) {
        Logger2.log(5, false, tag, msg, e);
    }

    public static void f(String tag, String msg) {
        Logger2.log(4, false, tag, msg, null);
    }

    public static void f(String tag, String msg, Throwable e) {
        Logger2.log(4, false, tag, msg, e);
    }

    public static void g(String tag, String msg) {
        Logger2.log(5, false, tag, msg, null);
    }

    public static void g(String tag, String msg, Throwable e) {
        Logger2.log(5, false, tag, msg, e);
    }

    public static void h(String tag, String msg) {
        Logger2.log(6, false, tag, msg, null);
    }

    public static void h(String tag, String msg, Throwable e) {
        Logger2.log(6, false, tag, msg, e);
    }
}
