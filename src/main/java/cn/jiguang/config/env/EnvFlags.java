package cn.jiguang.config.env;

/** Environment switches: whether a custom upload address may replace the built-in one. */
public class EnvFlags {
    public static boolean customUrlEnabled = false;
}
