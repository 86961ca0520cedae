package app.common.core.concurrent;

import android.os.HandlerThread;

/**
 * The app's shared background looper thread.
 */
public final class AppExecutors {

    public static HandlerThread handlerThread;

    public static synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("app-background");
            handlerThread.start();
        }
        return handlerThread;
    }
}
