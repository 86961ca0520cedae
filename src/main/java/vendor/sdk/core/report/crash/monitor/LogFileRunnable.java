/*
 * Carries one path from LogFileObserver to NativeFileMonitor.processLogFile so that the parse and
 * report run on the monitor's executor.
 */
package vendor.sdk.core.report.crash.monitor;

public final class LogFileRunnable implements Runnable {
    public LogFileObserver observer;
    public String fullPath;

    public LogFileRunnable(LogFileObserver observer, String fullPath) {
        this.observer = observer;
        this.fullPath = fullPath;
    }

    @Override
    public final void run() {
        NativeFileMonitor.processLogFile(this.observer.monitor, this.fullPath);
    }
}
