/*
 * A background thread that detects a stall by handing a reset task to idSource and checking, after
 * each sleep, whether that task has run. ticks counts the milliseconds since the reset task was
 * posted, and reported stops duplicate reports. Only resetListener clears both, on whatever thread
 * idSource.post runs it. When a stall is confirmed, a ReportEntry with the interval text and
 * idSource's id goes to the Reporter. Call start() once; interrupting the thread ends the loop.
 */
package cn.jiguang.crash2;

import android.content.Context;

import cn.jiguang.identity.ReportEntry;
import cn.jiguang.log2.Logger2;
import cn.jiguang.thread.SafeRunnable;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class AnrWatchdog extends Thread {
    public final boolean ignoreDebugger;
    public final long intervalMillis;
    public final Reporter reporter;
    /**
     * Zero means the posted reset has run and a new one may be posted; any other value is the time
     * accumulated while waiting for it.
     */
    public final AtomicLong ticks = new AtomicLong(0);
    /**
     * Set once a stall is handled, either reported or skipped because of a debugger, so one stall
     * yields at most one report until resetListener runs.
     */
    public final AtomicBoolean reported = new AtomicBoolean(false);
    public final IdProvider idSource;
    public final SafeRunnable resetListener = new SafeRunnable() {
        @Override
        public void doWork() {
            ticks.set(0);
            reported.set(false);
        }

    };
    public final Context context;

    public AnrWatchdog(long intervalMillis, boolean ignoreDebugger, Reporter reporter, Context context) {
        this(intervalMillis, ignoreDebugger, reporter, new DefaultIdProvider(), context);
    }


    /**
     * idSource both receives resetListener through post and supplies the id put in each report.
     */
    public AnrWatchdog(long intervalMillis, boolean ignoreDebugger, Reporter reporter, IdProvider idSource, Context context) {
        this.ignoreDebugger = ignoreDebugger;
        this.reporter = reporter;
        this.intervalMillis = intervalMillis;
        this.idSource = idSource;
        this.context = context;
    }

    @Override
    public void run() {
        setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long interval = intervalMillis;
        while (!isInterrupted()) {
            // Posting only when the previous reset has run keeps one task outstanding at a time.
            // With 10000 ms, the first pass moves ticks from 0 to 10000 and posts; if nothing
            // resets it, the next pass finds 10000, skips posting and moves to 20000.
            boolean needPost = ticks.get() == 0;
            ticks.addAndGet(interval);

            if (needPost) {
                idSource.post(resetListener);
            }

            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before logging and leaving the loop.
                Thread.currentThread().interrupt();
                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e.getMessage()));
                return;
            }

            // If the main thread has not reset ticks, it is blocked.
            if (ticks.get() != 0 && !reported.get()) {
                // With a debugger attached, paused threads would look stalled, so the stall is
                // marked handled without a report.
                if (!ignoreDebugger && (android.os.Debug.isDebuggerConnected() || android.os.Debug.waitingForDebugger())) {
                    Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    reported.set(true);
                    continue;
                }

                final StringBuilder sb = new StringBuilder();
                android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // If no ActivityManager is returned, the stall is reported without system
                // confirmation; otherwise some listed process must be in the NOT_RESPONDING
                // condition.
                if (activityManager != null) {
                    List<android.app.ActivityManager.ProcessErrorStateInfo> myProcesses = activityManager.getProcessesInErrorState();
                    if (myProcesses == null) {
                        // With no error list, the pass is skipped without setting reported, so the
                        // same stall is rechecked after the next sleep.
                        continue;
                    }
                    boolean logOut = false;
                    for (android.app.ActivityManager.ProcessErrorStateInfo process : myProcesses) {
                        if (process.condition == android.app.ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                            logOut = true;
                            break;
                        }
                    }
                    // The stall is not yet confirmed as NOT_RESPONDING; reported stays false, so
                    // the check repeats next interval.
                    if (!logOut) {
                        continue;
                    }
                }

                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(intervalMillis).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                // The entry carries the configured interval in its message and the id idSource
                // gives at the time of the stall.
                final ReportEntry entry = new ReportEntry(sb.toString(), idSource.getId());
                reporter.report(entry);
                interval = intervalMillis;
                reported.set(true);

            }
        }
    }

    public interface Reporter {
        void report(ReportEntry info);
    }
}
