package app.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background executor of the statistics code.
 */
public final class ThreadPools {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
}
