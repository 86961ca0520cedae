package cn.jiguang.verifysdk.engine;

import cn.jiguang.verifysdk.config.ReportRecord;

/**
 * A cache of the carriers' answers by key, each valid for {@link #getTtl()} milliseconds.
 */
public interface CacheStore<T> {
    T get(String key);

    void put(String key, T value);

    /** Whether the record is still within its time to live. */
    boolean isExpired(ReportRecord record);

    void clear();

    long getTtl();
}
