/*
 * Decides for each uncaught exception whether to end the process here or pass it on. buildReport
 * takes a snapshot of the throwable, its thread and its cause chain as a ThrowableInfo. That
 * snapshot is the only input the CrashFilter gets for its decision. orEmpty keeps the snapshot's
 * text fields non-null.
 */
package crash.handler;

import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.splash.progress.StringDecryptor;

import app.crash.report.CrashFacade;
import crash.filter.CrashFilter;
import crash.filter.CrashReportData;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a report for an uncaught exception and asks the {@link CrashFilter} whether to handle it.
 * Handled crashes are passed to {@link CrashFacade} and end the process; all others go
 * on to the wrapped handler.
 *
 * @see CrashHandlers
 * @see Thread.UncaughtExceptionHandler
 */
public class CrashReportHandler implements ReportingHandler {

    /**
     * Receives only the exceptions the filter declines; for accepted ones the process exits before
     * it could be called.
     */
    public final Thread.UncaughtExceptionHandler delegate;
    public final CrashFilter policy;

    public CrashReportHandler(Thread.UncaughtExceptionHandler delegate, CrashFilter policy) {
        this.delegate = delegate;
        this.policy = policy;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        // The main thread is found by identity against the main looper's thread.
        CrashReportData info = buildReport(thread, ex, Looper.getMainLooper().getThread() == thread);
        if (policy.shouldReport(info)) {
            Log.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})+ex, ex);
            CrashFacade.reportThrowable(ex);
            // Exit status 0 ends the process here, so neither the delegate nor anything it chains
            // to runs for an accepted crash.
            System.exit(0);

        } else {
            Log.v(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})+ex);
            this.delegate.uncaughtException(thread, ex);
        }
    }

    public static CrashReportData buildReport(@NonNull Thread thread, @NonNull Throwable ex, boolean runningOnMainThread) {
        final Class<? extends Throwable> exCls = ex.getClass();
        final String exceptionClass = exCls != null ? exCls.getName() : null;

        final String message = ex.getMessage();

        final StringWriter stringWriter = new StringWriter();
        // printStackTrace also prints the causes, so this string covers the whole chain, not just
        // the capped lists built below.
        ex.printStackTrace(new PrintWriter(stringWriter));
        final String stackTrace = stringWriter.toString();
        final String threadName = thread.getName();
        List<String> messages = new ArrayList<String>();
        List<String> classNames = new ArrayList<String>();
        Throwable cause = ex;
        int depth = 0;
        // walks the cause chain, at most 11 levels deep
        while (cause != null && depth <= 10) {
            // The loop runs while depth is at most 10, so a chain of 15 throwables yields entries
            // for the first 11, the exception plus ten causes; a cycle of causes also stops at
            // this cap.
            depth += 1;
            String causeMessage = cause.getMessage();
            // A null message is kept as a null entry, so messages holds exactly one element per
            // visited level.
            messages.add(causeMessage);
            Class<? extends Throwable> causeCls = cause.getClass();
            if (causeCls != null) {
                String causeClassName = cause.getClass().getName();
                if (causeClassName != null)
                    classNames.add(causeClassName);
            }
            cause = cause.getCause();
        }
        // Null top-level text becomes "", while the two lists are passed on as the same ArrayList
        // objects.
        return new ThrowableInfo(orEmpty(message), orEmpty(exceptionClass), orEmpty(stackTrace), orEmpty(threadName), runningOnMainThread, messages, classNames);
    }

    @NonNull
    public static String orEmpty(@Nullable String message) {
        return message != null ? message : "";
    }

    /**
     * Holds the snapshot; its fields are final, but the two lists stay the mutable lists built in
     * buildReport.
     */
    public static class ThrowableInfo implements CrashReportData {
        public final String message;
        public final String exceptionClass;
        public final String stackTrace;
        public final String threadName;
        public final boolean onMainThread;
        public final List<String> messages;
        public final List<String> classNames;

        public ThrowableInfo(String message, String exCls, String stackTrace, String threadName, boolean onMainThread, List<String> messages, List<String> classNames) {
            this.message = message;
            this.exceptionClass = exCls;
            this.stackTrace = stackTrace;
            this.threadName = threadName;
            this.onMainThread = onMainThread;
            this.messages = messages;
            this.classNames = classNames;
        }

        @Override
        @NonNull
        public List<String> getClassNames() {
            return this.classNames;
        }


        @Override
        public String toString() {
            // Each field follows a label string, the four text fields end with an apostrophe, and
            // the result closes with a brace.
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message + '\'' +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + exceptionClass + '\'' +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stackTrace + '\'' +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + threadName + '\'' +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + onMainThread +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + messages +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + classNames +
                    '}';
        }

    }


}
