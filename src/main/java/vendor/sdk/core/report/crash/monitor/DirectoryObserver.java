/*
 * Watches the monitor's log directory and turns each completed write of a log-named file into a
 * crash report, but only while a scan holds the monitor's running flag. The timestamp comes from
 * the file name, and the report goes straight to reportCrash without another debounce check.
 */
package vendor.sdk.core.report.crash.monitor;

import android.os.FileObserver;

import cysatix.ttuebba.uebuebhtuebs.sync.Logger2;
import cysatix.ttuebba.uebuebhtuebs.sync.TextDumper;

import app.ui.splash.progress.StringDecryptor;

public final class DirectoryObserver extends FileObserver {
    public NativeFileMonitor monitor;

    public DirectoryObserver(NativeFileMonitor monitor, String logDir, int mask) {
        // The mask argument is ignored, so only CLOSE_WRITE events are observed; these are sent
        // when a file opened for writing is closed.
        super(logDir, FileObserver.CLOSE_WRITE);
        this.monitor = monitor;
    }

    @Override
    public final void onEvent(int event, String fileName) {
        // FileObserver can deliver a null name, which is skipped.
        if (fileName == null) return;
        Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), NativeFileMonitor.getLogDirectory(this.monitor), fileName);
        if (!NativeFileMonitor.isLogFileName(fileName)) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // Files closed while no scan holds the running flag are ignored, so writes outside a scan
        // produce no report.
        if (!this.monitor.isRunning()) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        long timestamp = TextDumper.parseTimestamp(fileName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        NativeFileMonitor.reportCrash(this.monitor, timestamp, NativeFileMonitor.getLogDirectory(this.monitor) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fileName);
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
}
