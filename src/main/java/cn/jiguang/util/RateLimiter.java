/*
 * Decides for each identifier whether an action must be skipped. A shared map keeps, per
 * identifier, the time of the last allowed call and how many calls have been allowed so far. The
 * count is never reset, so once maxCount calls have been allowed, every later call for that
 * identifier is throttled.
 */
package cn.jiguang.util;

import android.util.Pair;

import cn.jiguang.log3.Logger2;
import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;

/**
 * 频率限制类
 */
public class RateLimiter {

    public static HashMap<Object, Pair<Long, Integer>> accessRecords = new HashMap<Object, Pair<Long, Integer>>();

    public static boolean shouldThrottle(Object identifier) {
        return shouldThrottle(identifier, 0);
    }

    public static boolean shouldThrottle(Object identifier, long duration) {
        return shouldThrottle(identifier, duration, 0);
    }

    public static boolean shouldThrottle(Object identifier, long duration, int maxCount) {
        // A non-positive duration becomes one hour (3,600,000 ms), and a non-positive maxCount
        // removes the count limit.
        if (duration <= 0) {
            duration = 60 * 60 * 1000;
        }
        if (maxCount <= 0) {
            maxCount = Integer.MAX_VALUE;
        }
        try {
            long timerNow = System.currentTimeMillis();
            Pair<Long, Integer> record;
            long timerNowPrevious = 0;
            int accessCount = 0;

            if (accessRecords.containsKey(identifier)) {
                record = accessRecords.get(identifier);
                if (record != null) {
                    timerNowPrevious = record.first;
                    accessCount = record.second;
                    // Math.abs makes a clock moved backwards count as elapsed time too. Example:
                    // last allowed at t=1,000 with duration 5,000, a call at 4,000 is throttled,
                    // while one at 7,000 passes if the count is below maxCount.
                    long duration2 = Math.abs(timerNow - timerNowPrevious);
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                            + identifier + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + duration
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + duration2
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + maxCount
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + accessCount);
                    // 仍在时间窗口内或次数已达上限时限流，且不更新记录
                    if (duration2 <= duration || accessCount >= maxCount) {
                        return true;
                    }
                }
            }

            // A first call, or a call outside the window, is allowed and stores the current time
            // with the count plus one.
            record = new Pair<Long, Integer>(timerNow, accessCount + 1);
            accessRecords.put(identifier, record);
        } catch (Throwable throwable) {
            // Any error is logged and the call is allowed.
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable.getMessage());
        }
        return false;
    }
}
