package cn.jiguang.verifysdk.engine;

/**
 * The cache of a carrier's last answer (its masked number and token), kept for ten minutes, the
 * settings' default time for an answer.
 */
public class SessionCache extends ConfigCache {
    public static final long TTL = 600000L;

    @Override
    public long getTtl() {
        return TTL;
    }
}
