package app.crash.report;

/**
 * A plug-in of the crash reporter: decides what happens to an uncaught exception,
 * adds its data to the report and finishes up once the report is written.
 */
public abstract class CrashHandler {

    public enum Result {
        KILL, HANDLED, UNHANDLED
    }

    public Result resolveAction(Thread thread, Throwable throwable) {
        return Result.UNHANDLED;
    }

    public void handleCrash(CacheContract cache, Thread thread, Throwable throwable) {
    }

    public void finishCurrentActivity() {
    }
}
