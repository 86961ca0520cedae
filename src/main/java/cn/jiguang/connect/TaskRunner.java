/*
 * Runs probe tasks on a fixed thread pool, spacing their starts by delayMs, and keeps the first
 * non-null result any of them delivers. schedule asks nextSlot for a start time and either submits
 * at once or posts message 233 to a handler on its own looper thread, which submits the task when
 * the time comes. After each task, the pool marks the runner idle and opens the latch once no task
 * is running, queued or pending. setResult stores the first result, notifies the listener and
 * shuts everything down, while awaitResult returns that result or waits on the latch for it.
 */
package cn.jiguang.connect;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.log2.Logger2;
import cn.jiguang.thread.NamedThreadFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TaskRunner {

    /**
     * Core and maximum sizes are equal and the queue is unbounded, so extra tasks queue rather
     * than spawn threads.
     */
    public final ThreadPoolExecutor executor;
    public final ResultListener2<Object> listener;

    public final Handler handler;
    /**
     * Stays true until the first schedule; while idle with no result, awaitResult returns null at
     * once.
     */
    public final AtomicBoolean idle = new AtomicBoolean(true);

    public final int delayMs;

    /**
     * Uptime of the last start slot handed out, changed only inside the synchronized nextSlot.
     */
    public volatile long lastScheduled = 0L;

    public Object result;
    /**
     * Opened by a result or by the pool draining; awaitResult swaps in a fresh latch once it has
     * opened.
     */
    public CountDownLatch ready = new CountDownLatch(1);

    public TaskRunner(int size, int delayMs, ResultListener2<Object> listener, String namePrefix) {
        this.delayMs = delayMs;
        this.listener = listener;
        executor = new ThreadPoolExecutor(size, size, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(namePrefix)) {
            @Override
            public void afterExecute(Runnable r, Throwable t) {
                boolean q;
                try {
                    // The finishing task still counts as active, so a count of at most 1 means it
                    // was the last; pending 233 messages mean delayed tasks are still due. If the
                    // check throws, the runner is treated as idle.
                    q = getActiveCount() <= 1 && getQueue().isEmpty() && !handler.hasMessages(233);
                } catch (Throwable ignored) {
                    q = true;
                }
                if (q) {
                    try {
                        idle.set(true);
                        ready.countDown();
                    } catch (Throwable ignored) {
                    }
                }
            }
        };
        handler = new TaskRunner.ExecutorHandler(executor);
    }

    /**
     * Returns -1 when the task may run at once, else the uptime at which it should run.
     */
    private synchronized long nextSlot(long interval) {
        // With interval 500 and lastScheduled 0, a call at uptime 10000 gives 500 < 10000, so it
        // stores 10000 and returns -1; calls at 10001 and 10002 then return 10500 and 11000, one
        // interval apart.
        long next = lastScheduled + interval;
        long ts = SystemClock.uptimeMillis();
        if (next < ts) {
            lastScheduled = ts;
            return -1;
        } else {
            lastScheduled = next;
            return next;
        }
    }

    public static Looper obtainLooper() {
        return createLooperThread();
    }

    /**
     * Each call starts a new HandlerThread whose run swallows throwables; the main looper is used
     * if no looper is obtained.
     */
    public static Looper createLooperThread() {
        HandlerThread ht = new HandlerThread(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) {
            @Override
            public void run() {
                try {
                    super.run();
                } catch (Throwable ignored) {
                }
            }
        };
        ht.start();
        Looper lp = ht.getLooper();
        return lp != null ? lp : Looper.getMainLooper();
    }

    /**
     * A duration of -1 waits without limit, any other value waits that many milliseconds, and an
     * interrupt ends the wait early. The result can still be null when the latch was opened by the
     * pool going idle.
     */
    public synchronized Object awaitResult(long duration) {
        if (hasResult()) {
            return result;
        }
        if (idle.get()) {
            return null;
        }
        try {
            if (duration != -1L) {
                ready.await(duration, TimeUnit.MILLISECONDS);
            } else {
                ready.await();
            }
        } catch (InterruptedException ignored) {
        }
        // A fresh latch lets a later call wait again for the next signal.
        if (ready.getCount() == 0L) {
            ready = new CountDownLatch(1);
        }
        return result;
    }

    /**
     * Null values are ignored and only the first non-null one is kept; the listener runs before
     * release shuts the pool down and interrupts running tasks.
     */
    public void setResult(Object probeResult) {
        if (hasResult()) {
            return;
        }
        if (probeResult != null) {
            result = probeResult;
            ready.countDown();
            if (listener != null) {
                listener.onResult(probeResult);
            }
            release(true);
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void schedule(Callable<?> useCase) {
        try {
            long interval = nextSlot(delayMs);
            // A non-negative value is an absolute uptime, the same clock that sendMessageAtTime
            // expects.
            if (interval < 0L) {
                executor.submit(useCase);
            } else {
                Message message = Message.obtain();
                message.what = 233;
                message.obj = useCase;
                handler.sendMessageAtTime(message, interval);
            }
            // Only reached if scheduling did not throw; errors such as a rejected submit leave
            // idle as it was.
            idle.set(false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Drops pending delayed tasks, shuts the pool down (interrupting running tasks when
     * immediately is true) and quits the handler's looper thread.
     */
    public void release(boolean immediately) {
        handler.removeMessages(233);
        if (!executor.isShutdown()) {
            if (immediately) {
                executor.shutdownNow();
            } else {
                executor.shutdown();
            }
        }
        try {
            // If the handler fell back to the main looper, quit throws and the error is ignored.
            handler.getLooper().quit();
        } catch (Throwable ignored) {
        }
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public boolean hasResult() {
        return result != null;
    }

    /**
     * Drops tasks that are queued or delayed but not started; running tasks carry on.
     */
    public void clearQueue() {
        try {
            if (executor != null) {
                executor.getQueue().clear();
                handler.removeMessages(233);
            }
        } catch (Throwable e) {
            Log.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    /**
     * Turns delayed 233 messages into pool submissions on a looper thread created for each
     * instance.
     */
    public static class ExecutorHandler extends Handler {

        public final ExecutorService executor;

        public ExecutorHandler(ExecutorService executor) {
            super(TaskRunner.obtainLooper());
            this.executor = executor;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Once the pool is shut down, late messages are only logged and the task is
                // dropped.
                if (!executor.isShutdown()) {
                    executor.submit((Callable) msg.obj);
                } else {
                    Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            } catch (Throwable th) {
                Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th);
            }
        }
    }
}
