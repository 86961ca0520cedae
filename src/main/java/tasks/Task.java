package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A result that becomes available later, with callbacks run once it is there.
 */
public class Task<T> {

    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    public static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    public final CountDownLatch done = new CountDownLatch(1);
    public volatile T result;
    public volatile Exception error;

    public T getResult() {
        return result;
    }

    public Exception getError() {
        return error;
    }

    public void finish(T value, Exception failure) {
        result = value;
        error = failure;
        done.countDown();
    }

    /** A task that finishes after the delay. */
    public static Task<Void> delay(long millis) {
        Task<Void> task = new Task<>();
        SCHEDULER.schedule(() -> task.finish(null, null), millis, TimeUnit.MILLISECONDS);
        return task;
    }

    public static Task<Void> withDelay(long millis) {
        return delay(millis);
    }

    /** Runs the callable in the background. */
    public static <R> Task<R> execute(Callable<R> callable) {
        Task<R> task = new Task<>();
        BACKGROUND_EXECUTOR.execute(() -> {
            try {
                task.finish(callable.call(), null);
            } catch (Exception e) {
                task.finish(null, e);
            }
        });
        return task;
    }

    public <R> Task<R> continueWith(TaskCallback<T> callback) {
        return continueWith(callback, BACKGROUND_EXECUTOR);
    }

    /** Runs the callback on the executor once this task has finished. */
    @SuppressWarnings("unchecked")
    public <R> Task<R> continueWith(TaskCallback<T> callback, Executor executor) {
        Task<R> next = new Task<>();
        BACKGROUND_EXECUTOR.execute(() -> {
            try {
                done.await();
            } catch (InterruptedException e) {
                next.finish(null, e);
                return;
            }
            executor.execute(() -> {
                try {
                    next.finish((R) callback.onComplete(this), null);
                } catch (Exception e) {
                    next.finish(null, e);
                }
            });
        });
        return next;
    }
}
