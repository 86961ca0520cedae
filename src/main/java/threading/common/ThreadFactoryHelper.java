package threading.common;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory with named threads.
 */
public final class ThreadFactoryHelper {

    public static ThreadFactory newThreadFactory(String name, boolean daemon) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(daemon);
            return thread;
        };
    }
}
