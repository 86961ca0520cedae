/*
 * Keeps at most one report record in a concurrent map, stamped with SystemClock.elapsedRealtime()
 * when stored so that its age can be compared with the TTL from getTtl(). Each non-null put clears
 * the map first. When a lookup misses its key, it falls back to whatever record remains, so get
 * usually returns the single stored record whatever key is passed.
 */
package cn.jiguang.verifysdk.engine;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.jiguang.verifysdk.config.ReportRecord;

import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 配置缓存抽象类
 * <p>
 * 该类提供了基于时间的缓存机制，用于存储和管理上报记录。
 * <p>
 * 主要功能：
 * 1. 提供线程安全的缓存存储能力
 * 2. 根据存活时间（TTL）判断缓存项是否仍然有效
 * 3. 支持缓存数据的获取、存储和清理
 * <p>
 * 缓存机制：
 * 1. 使用ConcurrentHashMap确保线程安全
 * 2. 缓存项具有存活时间（TTL）
 * 3. 每次存入新记录时清空原有记录，只保留一条
 */
public abstract class ConfigCache implements CacheStore {

    // 线程安全的缓存映射表，存储上报记录
    public final Map<String, ReportRecord> entries = new ConcurrentHashMap<>();

    /**
     * 通过键获取上报记录
     * <p>
     * 从缓存中查找指定键对应的上报记录；找不到时返回任意一条已缓存的记录。
     *
     * @param key 上报记录的键
     * @return 上报记录对象，如果缓存为空则返回null
     */
    @Override
    public Object get(String key) {
        ReportRecord info = findEntry(key);
        return info;
    }

    /**
     * 存储上报记录
     * <p>
     * 清空原有记录后将上报记录存储到缓存中，并更新其创建时间戳。
     * 记录为null时移除该键。
     *
     * @param key 上报记录的键
     * @param reportInfo 要存储的上报记录对象
     */
    public void put(String key, ReportRecord reportInfo) {
        if (key != null) {
            if (reportInfo != null) {
                // Clearing before the put is what keeps the map to one record. A null record
                // instead removes only its own key and leaves any other entry in place.
                entries.clear();
                // The stamp overwrites any earlier timestamp on the same object, so storing a
                // record again restarts its age.
                reportInfo.timestamp = SystemClock.elapsedRealtime();
                entries.put(key, reportInfo);
            } else {
                entries.remove(key);
            }
        }
    }

    @Override
    public void put(String str, Object obj) {
        // A value that is not a ReportRecord throws ClassCastException here. A null value passes
        // the cast and removes the key.
        ReportRecord record = (ReportRecord) obj;
        put(str, record);
    }

    /**
     * 检查缓存项是否仍然有效
     * <p>
     * 根据缓存项的创建时间和TTL值判断。
     * 如果当前时间与创建时间的差值小于TTL值减去500毫秒，则认为未过期。
     *
     * @param reportInfo 要检查的缓存项
     * @return 如果未过期返回true，已过期返回false
     */
    @Override
    public boolean isExpired(ReportRecord reportInfo) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long ttl = getTtl();
        // Returns true while the record is still fresh, with a 500 ms margin. With a TTL of 3000
        // and a stamp of 10000, it is true at 12400 (age 2400 < 2500) and false at 12600. Math.abs
        // stops a stamp later than now from giving a negative age.
        return Math.abs(elapsedRealtime - reportInfo.timestamp) < ttl - 500;
    }


    /**
     * 查找并返回上报记录
     * <p>
     * 该方法首先尝试根据提供的键查找特定的上报记录。
     * 如果找不到指定键的记录，则返回第一个可用的记录。
     * 这样的设计确保在有数据的情况下总是能返回一个结果。
     *
     * @param str 查找时使用的键
     * @return 找到的上报记录，如果都没有找到则返回null
     */
    public ReportRecord findEntry(String str) {
        ReportRecord info = null;
        try {
            // Null and empty keys are looked up as the empty string, because ConcurrentHashMap
            // rejects null keys.
            if (TextUtils.isEmpty(str)) {
                str = "";
            }
            ReportRecord cachedInfo = entries.get(str);
            if (cachedInfo != null) {
                return cachedInfo;
            }

            // 如果找不到，遍历所有条目
            Iterator<ReportRecord> it = entries.values().iterator();
            // On a miss, the first value the iterator yields is returned, so a different key still
            // finds the stored record. An empty map, or any exception caught below, ends in null.
            if (it.hasNext()) {
                // 获取第一个条目
                ReportRecord first = it.next();
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + first);
                return first;
            }
        } catch (Exception e) {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return info;
    }

    /**
     * 清空所有缓存数据
     * <p>
     * 从内存中清除所有缓存的上报记录。
     */
    @Override
    public void clear() {
        entries.clear();
    }
}
