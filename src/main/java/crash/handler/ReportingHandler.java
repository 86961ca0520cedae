package crash.handler;

/**
 * Marks a {@link Thread.UncaughtExceptionHandler} installed by {@link CrashHandlers}.
 *
 * @see CrashHandlers
 * @see Thread.UncaughtExceptionHandler
 */
public interface ReportingHandler extends Thread.UncaughtExceptionHandler {
}
