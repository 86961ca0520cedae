package runtime.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs work on the main thread. */
public class UiThreadExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(final Callable<?> task) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
