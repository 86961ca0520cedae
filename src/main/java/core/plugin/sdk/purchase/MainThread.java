/*
 * Posts Runnables to a Handler bound to the main Looper, so LoginGate's shouldShow checks and
 * callbacks run on the UI thread whatever thread calls in. The single handler is created when the
 * class loads.
 */
package core.plugin.sdk.purchase;

import android.os.Handler;
import android.os.Looper;

import app.ui.splash.progress.StringDecryptor;

public final class MainThread {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final MainThread INSTANCE = new MainThread();

    /**
     * The task runs on the main thread no sooner than delayMillis after posting.
     */
    public final void postDelayed(Runnable task, long delayMillis) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        mainHandler.postDelayed(task, delayMillis);
    }

    public final void post(Runnable task) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        mainHandler.post(task);
    }
}
