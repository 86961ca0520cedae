/*
 * Contract for a crash callback: a start hook, and a crash hook that receives the thread and
 * throwable and returns a boolean.
 */
package app.crash.report;

public interface CrashCallback
{
    void onStart();

    boolean onCrash(Thread thread, Throwable throwable);
}
