/*
 * Creates worker threads for the pools in this package. Each thread is named from a prefix built
 * once from the lowercased pool name, plus a per-factory counter that starts at 1. Threads join
 * the security manager's thread group when a security manager is installed; otherwise they join
 * the group of the thread that built the factory. Creation is tried twice, and the method returns
 * null if both attempts fail.
 */
package cn.jiguang.thread;

import android.text.TextUtils;

import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按线程池名称为创建的线程指定prefix的线程工厂。
 */
public class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;

    public NamedThreadFactory(String poolName) {
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        String name = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // A null or empty pool name keeps the decoded default name instead of lowercasing.
        if (!TextUtils.isEmpty(poolName)) {
            name = poolName.toLowerCase();
        }
        namePrefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 这里还是可能会出现创建异常的情况。
     * 捕获并重试一次，仍然失败时返回null。
     * 后续对线程池的操作，最好进行线程池不为空的判断。
     */
    @Override
    public Thread newThread(Runnable r) {
        Thread result = null;
        try {
            // Each attempt uses up a counter value, so a failed first try leaves a gap in the
            // names. For example, the thread that succeeds on retry carries 2 when 1 was used by
            // the failure.
            String name = namePrefix + threadNumber.getAndIncrement();
            // A stack size of 0 leaves the stack size to the runtime.
            result = new Thread(group, r, name, 0L);
            // A new thread inherits daemon status and priority from the thread creating it, which
            // can be any submitting thread. Resetting both keeps workers non-daemon and at normal
            // priority.
            if (result.isDaemon())
                result.setDaemon(false);
            if (result.getPriority() != Thread.NORM_PRIORITY)
                result.setPriority(Thread.NORM_PRIORITY);
        } catch (Throwable ex) {
            Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ex.getMessage());
            try {
                String name = namePrefix + threadNumber.getAndIncrement();
                result = new Thread(group, r, name, 0L);
                if (result.isDaemon())
                    result.setDaemon(false);
                if (result.getPriority() != Thread.NORM_PRIORITY)
                    result.setPriority(Thread.NORM_PRIORITY);
            } catch (Throwable innerEx) {
                Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + innerEx.getMessage());
            }
        }
        return result;
    }
}
