package sdk.crash.reporting.handlers;

import app.crash.report.CacheContract;
import app.crash.report.CrashCallback;
import app.crash.report.CrashHandler;

public class ListenerCrashHandler extends CrashHandler {

    public CrashCallback listener;

    @Override
    public Action resolveAction(Thread thread, Throwable throwable) {
        return listener != null && listener.onCrash(thread, throwable) ? Action.HANDLED : Action.DEFAULT;
    }

    @Override
    public void handleUncaught(CacheContract cache, Thread thread, Throwable throwable) {
        if(listener != null) listener.onStart();
    }
}
