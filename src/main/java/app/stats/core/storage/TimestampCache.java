/*
 * Keeps the time each key was last recorded and reports how long ago that was. The synchronized
 * methods share the class lock. recordTime, and any getAgeMillis call that finds no usable time,
 * may call cleanupExpired. cleanupExpired queues a pruning task on the shared executor at most
 * once every two hours, and the task takes the same lock before removing entries.
 */
package app.stats.core.storage;

import app.service.ThreadPools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TimestampCache
{
    /**
     * A plain HashMap; the methods here touch it only while holding the TimestampCache class lock.
     */
    public static final HashMap<String, Long> timestamps = new HashMap(20);
    /**
     * Starts at class load, so the first pruning can happen no sooner than two hours later.
     */
    public static long lastCleanupTime = System.currentTimeMillis();

    public static synchronized void cleanupExpired()
    {
        // With lastCleanupTime at t, every call up to t plus 7,200,000 ms returns here. The first
        // call after that queues pruning.
        if (System.currentTimeMillis() - lastCleanupTime <= TimeUnit.HOURS.toMillis(2))
        {
            return;
        }

        ThreadPools.EXECUTOR.execute(
            new Runnable()
            {
                @Override
                public void run()
                {
                    long now = System.currentTimeMillis();

                    // The task runs on an executor thread, so it takes the class lock again before
                    // iterating. Without it, a concurrent recordTime could change the map
                    // mid-iteration.
                    synchronized (TimestampCache.class)
                    {
                        Iterator<Map.Entry<String, Long>> iterator =
                                TimestampCache.getTimestamps().entrySet().iterator();

                        while (iterator.hasNext())
                        {
                            Map.Entry<String, Long> entry = iterator.next();
                            long value = entry.getValue().longValue();

                            // Timestamps from the future are dropped.
                            if (value > now)
                            {
                                iterator.remove();
                                continue;
                            }

                            // Entries older than six hours are dropped.
                            if (now - value > 21600000L)
                            {
                                iterator.remove();
                            }
                        }
                    }
                }
            });

        // Stamped when the task is queued, not when it finishes, so a second call within two hours
        // does not queue another task.
        lastCleanupTime = System.currentTimeMillis();
    }

    public static synchronized long getAgeMillis(String key)
    {
        if (getTimestamps().containsKey(key))
        {
            long recorded = timestamps.get(key).longValue();
            long now = System.currentTimeMillis();

            // A recorded time later than now, as after a clock change, is treated like a missing
            // key.
            if (now >= recorded)
            {
                return now - recorded;
            }
        }

        // Cleanup runs on this path only: a successful lookup returns earlier. -1 means no usable
        // age.
        cleanupExpired();
        return -1L;
    }

    public static synchronized void recordTime(String key)
    {
        getTimestamps().put(key, Long.valueOf(System.currentTimeMillis()));
        cleanupExpired();
    }

    public static HashMap getTimestamps()
    {
        return timestamps;
    }
}
