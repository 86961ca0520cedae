/*
 * Takes tasks a pool rejects, including those submitted after that pool shut down, and runs them
 * on a backup pool built at the first rejection. ExecutorManager gives each pool its own handler,
 * with the pool name and a size. The backup pool has that many threads, an unbounded queue and a
 * 3-second idle timeout, and its thread names extend the pool name with a suffix.
 */
package cn.jiguang.thread;

import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 在线程池不能再接受新的任务的时候执行，把任务交给备用线程池执行，防止任务丢失。
 */
public class FallbackRejectedHandler implements RejectedExecutionHandler {

    public String poolName;
    public int poolSize;

    public ThreadPoolExecutor executor;
    public LinkedBlockingQueue<Runnable> queue;

    public FallbackRejectedHandler(String poolName, int poolSize) {
        this.poolName = poolName;
        // A zero or negative size falls back to 3 threads.
        if (poolSize <= 0) {
            this.poolSize = 3;
        } else {
            this.poolSize = poolSize;
        }
    }

    /**
     * 表示拒绝新建线程时，使用Fallback线程，降级。
     * 备用线程池只创建一次，避免重复创建。
     */
    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + poolName
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Double-checked under this handler's monitor, so concurrent rejections build one backup
        // pool, which every later rejection reuses.
        if (this.executor == null) {
            synchronized (this) {
                if (this.executor == null) {
                    queue = new LinkedBlockingQueue<>();
                    this.executor = new ThreadPoolExecutor(poolSize, poolSize, 3L, TimeUnit.SECONDS, queue, new NamedThreadFactory(poolName + StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    this.executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        this.executor.execute(r);
    }
}
