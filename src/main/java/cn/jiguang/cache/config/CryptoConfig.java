package cn.jiguang.cache.config;

import cn.jiguang.bootstrap.CoreInitializer;

/** Build switches of the core (in debug mode it asks its debug servers) and the key of its local ciphers. */
public class CryptoConfig {
    public static boolean debugMode = false;
    public static String l = CoreInitializer.bootTag;
}
