package crash.handler;

import androidx.annotation.NonNull;

import app.crash.report.CrashFacade;

/**
 * Hands an uncaught exception to {@link CrashFacade}, then passes it on to the wrapped handler.
 *
 * @see CrashHandlers
 * @see Thread.UncaughtExceptionHandler
 */
public class ForwardingCrashHandler implements ReportingHandler {

    public final Thread.UncaughtExceptionHandler delegate;

    public ForwardingCrashHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        CrashFacade.reportThrowable(ex);
        this.delegate.uncaughtException(thread, ex);
    }

}
