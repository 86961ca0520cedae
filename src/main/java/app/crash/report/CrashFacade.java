package app.crash.report;

import android.app.Application;
import android.os.Build;

import org.hera.crash.ndk.ANRCapture;

import crashkit.core.CrashCore;

public final class CrashFacade
{
    public static void reportThrowable(Throwable throwable)
    {
        CrashCore.reportError(throwable);
    }

    public static void init(Application application, CrashConfig config)
    {
        CrashCore.installIfEnabled(config);

        // Native ANR capture is only set up up to API 23.
        if (Build.VERSION.SDK_INT <= 23)
        {
            ANRCapture.nativeInit();
        }
    }

    public static boolean isIgnored(String message)
    {
        return CrashCore.isMainProcess(message);
    }

    public static void flush()
    {
        CrashCore.wrapDefaultHandler();
    }
}
