/*
 * Watches a fixed path for closed writes and keeps only names whose full path contains a fixed
 * marker. Each match goes to the monitor's executor as a LogFileRunnable; NativeFileMonitor uses
 * this observer on API 19 and below.
 */
package vendor.sdk.core.report.crash.monitor;

import android.os.FileObserver;

import cysatix.ttuebba.uebuebhtuebs.sync.Logger2;

import app.ui.splash.progress.StringDecryptor;

public final class LogFileObserver extends FileObserver {
    public final NativeFileMonitor monitor;

    public LogFileObserver(NativeFileMonitor monitor, String path, int mask) {
        // The mask argument is ignored; only CLOSE_WRITE is observed.
        super(path, FileObserver.CLOSE_WRITE);
        this.monitor = monitor;
    }

    @Override
    public final void onEvent(int event, String fileName) {
        if (fileName == null) return;
        String fullPath = new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(fileName).toString();
        Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fullPath);
        if (!fullPath.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fullPath);
            return;
        }
        // Parsing and reporting run on the executor, not inside this callback.
        NativeFileMonitor.getExecutor(this.monitor).execute(new LogFileRunnable(this, fullPath));
    }
}
