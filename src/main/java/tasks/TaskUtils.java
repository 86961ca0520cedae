package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs the antivirus pages' background work, one task after another. */
public class TaskUtils {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }

    public static Future<?> run(Runnable task) {
        return executor.submit(task);
    }

    public static <T> Future<T> run(Callable<T> task) {
        return executor.submit(task);
    }

    public static <T> Future<T> status(Callable<T> task) {
        return executor.submit(task);
    }
}
