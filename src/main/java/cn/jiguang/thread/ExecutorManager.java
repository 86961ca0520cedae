/*
 * Routes tasks to lazily built thread pools, one per business key, kept in a shared static map.
 * Every entry point resolves the key through poolNames, and a key with no registered name is
 * replaced by a default key. getExecutor builds a pool under the class lock when none is cached or
 * the cached one is shut down. Each key branch chooses its own pool shape, and every new pool gets
 * a FallbackRejectedHandler, so overflowing tasks go to a backup pool instead of throwing.
 */
package cn.jiguang.thread;

import cn.jiguang.appinfo2.SdkSwitch;
import cn.jiguang.appinfo2.SwitchManager;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.log2.Logger2;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程管理类，此类管理所有类型的线程池适配。
 * 每类线程池只创建一个实例，所有同类业务共用
 */
public class ExecutorManager {
    /**
     * Holds live pools keyed by the resolved business key, not by pool name. It is written only
     * inside getExecutor's class lock, but getExecutor and isRunning also read it without the
     * lock.
     */
    public static final HashMap<String, ExecutorService> executors = new HashMap<>();
    /**
     * 业务类型与线程池名称的对应关系。
     */
    public static final HashMap<String, String> poolNames = new HashMap<>();

    static {
        // Ten put calls register the keys. A key counts as registered only if it maps to a
        // non-null name, so getExecutor and isRunning send any other key to the default key.
        poolNames.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        poolNames.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        poolNames.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        poolNames.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        poolNames.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        poolNames.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        poolNames.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        poolNames.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        poolNames.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        poolNames.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 停止key对应的线程池
     *
     * @param key 业务类型
     */
    public static void shutdown(String key) {
        try {
            // Goes through getExecutor, so an unregistered key stops the default pool. A key whose
            // pool is absent or already shut down first gets a fresh pool, which is then shut
            // down.
            shutdownExecutor(getExecutor(key));
        } catch (Throwable e) {
            // The failure is logged with the key and not rethrown.
            Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    /**
     * 向线程池，key对应的线程，提交一个任务
     */
    public static void execute(String key, final Runnable r) {
        // Immediate submission: a delay of 0 always takes the plain execute path, and the switch
        // check stays on.
        execute(key, r, 0, true);
    }

    public static void schedule2(String key, final Runnable r, int delay) {
        // The delay is honoured only if the key resolves to the scheduled pool. Otherwise the task
        // runs as soon as a thread is free.
        execute(key, r, delay, true);
    }

    /**
     * 通过线程池执行一个任务
     *
     * @param key         业务类型
     * @param r           任务
     * @param delay       延迟毫秒数，仅对定时线程池生效
     * @param checkSwitch 为true且开关开启时不执行任务
     */
    public static void execute(String key, final Runnable r, int delay, boolean checkSwitch) {
        try {
            // When checking is requested, either switch being enabled drops the task with no log
            // and no rejection.
            if (checkSwitch && (SwitchManager.isEnabled() || SdkSwitch.isEnabled())) {
                return;
            }
            ExecutorService executor = getExecutor(key);
            if (executor != null) {
                // A zero or negative delay, or any delay on a non-scheduled pool, falls through to
                // execute. For example, delay 500 on a ThreadPoolExecutor runs the task at once.
                if (delay > 0 && executor instanceof ScheduledExecutorService) {
                    ((ScheduledExecutorService) executor).schedule(r, delay, TimeUnit.MILLISECONDS);
                } else {
                    executor.execute(r);
                }
            }
        } catch (Throwable e) {
            // Any error from lookup or submission is logged and not rethrown, so the caller never
            // learns that the task was not queued.
            Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    /**
     * 停止线程池。
     *
     * @param executor 待停止的线程池
     */
    public static void shutdownExecutor(ExecutorService executor) {
        if (executor == null) {
            return;
        }
        try {
            // Two-stage stop: shutdown lets queued tasks finish. If the pool is not terminated
            // within 100 ms, shutdownNow interrupts the workers and drops the queue, followed by
            // another 100 ms wait, so the call can block for about 200 ms.
            executor.shutdown();
            if (!executor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
                if (!executor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                    // The pool is still running after both waits; this is only logged, and the
                    // pool is left to finish by itself.
                    Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        } catch (InterruptedException ie) {
            executor.shutdownNow();
            Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Restores the interrupt flag that awaitTermination cleared, so the caller's own code
            // still sees the interruption.
            Thread.currentThread().interrupt();
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    /**
     * Only reads the cache and never creates a pool. A pool that was never built, is shut down or
     * is terminated counts as not running.
     */
    public static boolean isRunning(String key) {
        try {
            ExecutorService executor = executors.get(poolNames.get(key) == null ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : key);
            return !(executor == null || executor.isShutdown() || executor.isTerminated());
        } catch (Throwable e) {
            Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            return false;
        }
    }


    /**
     * 获取线程池。先按照传入进来的key，去获取线程池，未注册的key使用默认线程池。
     * 如果线程池不存在或者 线程池状态为关闭，就走初始化的流程。重新获取。
     *
     * @param key 业务类型
     * @return 线程池
     */
    public static ExecutorService getExecutor(String key) {
        String tmpKey = key;
        // Resolution step: the default key's name then labels the threads.
        if (poolNames.get(key) == null) {
            tmpKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        String poolName = poolNames.get(tmpKey);
        int index = 1;
        ThreadPoolExecutor poolExecutor;
        ExecutorService executor = executors.get(tmpKey);
        // Double-checked creation: the unlocked read is the fast path. The second read inside the
        // lock stops two threads from both building a pool for one key, and a shut-down pool is
        // replaced rather than revived.
        if (executor == null || executor.isShutdown()) {
            synchronized (ExecutorManager.class) {
                executor = executors.get(tmpKey);
                if (executor == null || executor.isShutdown()) {
                    // Each of these four keys gets its own single-thread pool with an unbounded
                    // queue and a thread that never times out, so that key's tasks run one at a
                    // time in submission order.
                    if (tmpKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                            || tmpKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                            || tmpKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                            || tmpKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                                new LinkedBlockingDeque<Runnable>(), new NamedThreadFactory(poolName));
                    } else if (tmpKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                            || tmpKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        // A single thread that may exit after 10 s idle. The unbounded queue means
                        // the pool rejects tasks only after shutdown.
                        executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
                                new LinkedBlockingDeque<Runnable>(), new NamedThreadFactory(poolName));
                        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
                    } else if (tmpKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        // Same shape as the pool above, but with a 3-second idle timeout.
                        executor = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
                                new LinkedBlockingDeque<Runnable>(), new NamedThreadFactory(poolName));
                        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
                    } else if (tmpKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        // Three threads and a queue of 5. With three tasks running and five
                        // queued, a ninth task is rejected, and index tells the fallback to use 3
                        // threads.
                        executor = new ThreadPoolExecutor(3, 3, 15, TimeUnit.SECONDS,
                                new LinkedBlockingDeque<Runnable>(5), new NamedThreadFactory(poolName));
                        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
                        index = 3;
                    } else if (tmpKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        // The only scheduled pool, so it is the only place where execute's delay
                        // applies. The cast below holds because ScheduledThreadPoolExecutor
                        // extends ThreadPoolExecutor.
                        executor = Executors.newScheduledThreadPool(1, new NamedThreadFactory(poolName));
                    } else {
                        // 默认线程池
                        executor = new ThreadPoolExecutor(1, 5, 1, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(2),
                                new NamedThreadFactory(poolName));
                    }
                    // The default pool adds threads past 1 only once its 2-slot queue is full.
                    // Trace: task 1 runs, tasks 2 and 3 queue, tasks 4 to 7 add threads up to 5,
                    // and task 8 is rejected.
                    poolExecutor = (ThreadPoolExecutor) executor;
                    // index stays 1 except for the three-thread pool, and it sets the backup
                    // pool's size.
                    poolExecutor.setRejectedExecutionHandler(new FallbackRejectedHandler(poolName, index));
                    executors.put(tmpKey, executor);
                }
            }
        }

        return executor;
    }
}
