package cn.jiguang.cache.config;

/** Build switches of the core: in debug mode it asks its debug servers. */
public class CryptoConfig {
    public static boolean debugMode = false;
}
