package com.ss.android.downloadlib.helper;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.downloadlib.AppDownloaderHolder;

/**
 * A chain of steps: the first runs on the library's download pool, each step added with
 * {@link #then} runs afterwards on the main thread with the result of the one before.
 */
public class TaskExecutor<P, R> {
    public interface Task<P, R> {
        R run(P arg);
    }

    private final TaskExecutor<?, P> previous;
    private final Task<P, R> task;
    private final P arg;
    private TaskExecutor<R, ?> next;

    private TaskExecutor(TaskExecutor<?, P> previous, Task<P, R> task, P arg) {
        this.previous = previous;
        this.task = task;
        this.arg = arg;
    }

    public static <P, R> TaskExecutor<P, R> execute(Task<P, R> task, P arg) {
        return new TaskExecutor<>(null, task, arg);
    }

    /** Runs the async task on the library's cached pool. */
    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AppDownloaderHolder.getInstance().getCachedExecutor(), params);
    }

    public <N> TaskExecutor<R, N> then(Task<R, N> nextTask) {
        TaskExecutor<R, N> step = new TaskExecutor<>(this, nextTask, null);
        next = step;
        return step;
    }

    /** Starts the chain from its first step. */
    public void start() {
        TaskExecutor<?, ?> head = this;
        while (head.previous != null) {
            head = head.previous;
        }
        final TaskExecutor<?, ?> first = head;
        AppDownloaderHolder.getInstance().executeOnDownloadPool(new Runnable() {
            @Override
            public void run() {
                first.runWithOwnArg();
            }
        });
    }

    private void runWithOwnArg() {
        run(arg);
    }

    private void run(P input) {
        final R result = task.run(input);
        final TaskExecutor<R, ?> step = next;
        if (step != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    step.run(result);
                }
            });
        }
    }
}
