package sdk.crash.reporting.handlers;

import app.crash.report.CacheContract;
import app.crash.report.CrashCallback;
import app.crash.report.CrashHandler;

public class ListenerCrashHandler extends CrashHandler {

    public CrashCallback listener;

    @Override
    public Result resolveAction(Thread thread, Throwable throwable) {
        return listener != null && listener.onCrash(thread, throwable) ? Result.HANDLED : Result.UNHANDLED;
    }

    @Override
    public void handleCrash(CacheContract cache, Thread thread, Throwable throwable) {
        if(listener != null) listener.onStart();
    }
}
