/*
 * Static entry points that pass work to CrashReporter. init stores the Application on the config
 * before installIfEnabled reads it. On API 23 or lower, init also starts native ANR capture.
 */
package app.crash.report;

import android.app.Application;
import android.os.Build;

import org.hera.crash.ndk.ANRCapture;

import crash.reporter.CrashReporter;

public final class CrashFacade
{
    public static void reportThrowable(Throwable throwable)
    {
        CrashReporter.reportCaught(throwable);
    }

    public static void init(Application application, CrashConfig config)
    {
        config.application = application;
        CrashReporter.installIfEnabled(config);

        // Native ANR capture is only set up up to API 23.
        if (Build.VERSION.SDK_INT <= 23)
        {
            ANRCapture.nativeInit();
        }
    }

    public static boolean isIgnored(String message)
    {
        // The result comes straight from CrashReporter.isMainProcess, called with the message.
        return CrashReporter.isMainProcess(message);
    }

    public static void flush()
    {
        // Hands straight off to CrashReporter.wrapDefaultHandler.
        CrashReporter.wrapDefaultHandler();
    }
}
