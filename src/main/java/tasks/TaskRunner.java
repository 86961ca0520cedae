package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs a piece of work on an executor; DEFAULT_TIMEOUT is the main thread, where a timed-out load is reported.
 */
public final class TaskRunner {
    public static final Executor DEFAULT_TIMEOUT = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private TaskRunner() {
    }

    public static <R> void call(Callable<R> work, Executor executor) {
        executor.execute(() -> {
            try {
                work.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
