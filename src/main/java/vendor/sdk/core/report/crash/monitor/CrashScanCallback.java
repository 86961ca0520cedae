/*
 * Reacts to samples from a StallWatchdog and, when a sample reports a pause, decides whether to
 * start a report. Each check below can end the attempt: a report already running, no process error
 * state from the ActivityManager, a time within the monitor's 10 s debounce window, or losing the
 * race for the running flag. When it wins, it either hands the dump to NativeCrashHandler or
 * writes a file into the monitor's log directory, named with the current time.
 */
package vendor.sdk.core.report.crash.monitor;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import cysatix.ttuebba.uebuebhtuebs.sync.Logger2;
import cysatix.ttuebba.uebuebhtuebs.sync.ReportBuilder;
import cysatix.ttuebba.uebuebhtuebs.sync.StallWatchdog;
import cysatix.ttuebba.uebuebhtuebs.sync.TextDumper;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

public final class CrashScanCallback implements StallWatchdog.SampleListener {
    public NativeFileMonitor monitor;

    public CrashScanCallback(NativeFileMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onSample(boolean paused, long elapsed) {
        // Samples that don't report a pause do nothing.
        if (!paused) return;
        if (this.monitor.isRunning()) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), elapsed);
        if (!ReportBuilder.hasErrorState(NativeFileMonitor.getActivityManager(this.monitor))) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (NativeFileMonitor.isDebounced(this.monitor, currentTime)) {
            return;
        }
        // tryAcquire sets the monitor's running flag. DirectoryObserver reports files only while
        // that flag is set, and doReportCrash clears it in its finally block.
        if (!NativeFileMonitor.tryAcquire(this.monitor, true)) {
            return;
        }
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        NativeCrashHandler handler = NativeCrashHandler.getInstance();
        // When the native handler is present with ANR tracing on, it takes over and no file is
        // written here.
        if (handler != null && handler.isEnableCatchAnrTrace()) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            handler.dumpAnrNativeStack();
            return;
        }
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        File crashFile = new File(NativeFileMonitor.getLogDirectory(this.monitor), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(currentTime)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());
        Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), crashFile.getAbsoluteFile());
        // 101376 is 99 * 1024, the same figure buildSessionLog uses as MAX_BYTES.
        TextDumper.appendText(crashFile, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 101376L, true);
    }
}
