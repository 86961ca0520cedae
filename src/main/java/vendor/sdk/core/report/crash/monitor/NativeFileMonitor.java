/*
 * Keeps one process-wide monitor that watches for app error states and turns them into queued
 * crash records. updateWatchers picks the mode by API level: on 19 and below a LogFileObserver
 * feeds processLogFile through the executor. Above that, a DirectoryObserver on the private log
 * directory is paired with a StallWatchdog whose CrashScanCallback writes files for the observer
 * to pick up. Both paths end in doReportCrash, which captures stacks, waits for the process error
 * state, moves or reformats the file, adds watchdog samples and queues the record. The running
 * flag allows one report at a time, lock guards the watchdog, and the synchronized methods guard
 * observer.
 */
package vendor.sdk.core.report.crash.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.FileObserver;
import android.os.Looper;
import android.text.TextUtils;

import com.crashsdk.core.report.crash.CrashModule;
import vendor.sdk.core.report.crash.CrashRecord;
import com.crashsdk.core.report.crash.TaskQueueManager;
import vendor.sdk.core.report.info.config.RemoteConfig;
import app.core.common.device.info.common.AppInfoHelper;
import app.core.common.device.info.common.CacheManager;
import app.core.common.device.info.common.DeviceInfo;
import com.sdk.core.Sender;
import cysatix.ttuebba.uebuebhtuebs.sync.AppUtils;
import vendor.sdk.core.util.LogBuffer;
import cysatix.ttuebba.uebuebhtuebs.sync.Logger2;
import cysatix.ttuebba.uebuebhtuebs.sync.RecordStore;
import cysatix.ttuebba.uebuebhtuebs.sync.ReportBuilder;
import cysatix.ttuebba.uebuebhtuebs.sync.StallWatchdog;
import cysatix.ttuebba.uebuebhtuebs.sync.TaskExecutor;
import cysatix.ttuebba.uebuebhtuebs.sync.TextDumper;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeFileMonitor {
    /**
     * Set once by getInstance and never cleared.
     */
    public static NativeFileMonitor instance;
    /**
     * isWatching reads only this field. It is set when an observer starts, and reset to null once
     * stopWatching returns or when startWatching throws.
     */
    public FileObserver observer;
    /**
     * Created only by startDirectoryObserver, and read or replaced only under lock.
     */
    public StallWatchdog watchdog;
    /**
     * Incremented for each new watchdog, so their names get suffixes 0, 1, 2 and so on.
     */
    public int threadCounter;
    /**
     * True while a report is in progress. processLogFile or tryAcquire set it through
     * compareAndSetRunning(true), and doReportCrash clears it in its finally block.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final Object lock = new Object();
    /**
     * Read and written only through synchronized methods; refreshState combines it with the remote
     * setting.
     */
    public boolean uploadEnabled = true;
    /**
     * Last time accepted by checkDebounce. It starts at 0, so any first time of 10,000 ms or more
     * passes.
     */
    public long lastScanTime = 0L;
    public final Context context;
    public final ActivityManager activityManager;
    /**
     * Absolute path of a private app directory. It is watched by DirectoryObserver, receives moved
     * report files and is swept by deleteOldLogs.
     */
    public String logDirectory;
    public final CacheManager cacheManager;
    public final TaskExecutor executor;
    public final TaskQueueManager taskQueueManager;

    public NativeFileMonitor(Context ctx, RemoteConfig remoteConfig, CacheManager cacheManager, TaskExecutor executor, TaskQueueManager taskQueueManager) {
        this.context = AppUtils.getAppContext(ctx);
        this.activityManager = (ActivityManager) this.context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // getDir with mode 0 (MODE_PRIVATE) returns the named directory in app storage, creating
        // it if needed, so logDirectory exists before any observer starts.
        File internalDir = ctx.getDir(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        this.logDirectory = internalDir.getAbsolutePath();
        this.cacheManager = cacheManager;
        this.executor = executor;
        this.taskQueueManager = taskQueueManager;
    }

    /**
     * Static entry used by DirectoryObserver; doReportCrash runs on the caller's thread, which is
     * the observer's event thread.
     */
    public static void reportCrash(NativeFileMonitor monitor, long timeMillis, String filePath) {
        monitor.doReportCrash(timeMillis, filePath);
    }

    /**
     * Runs on the executor for files seen by LogFileObserver. It proceeds only if it can switch
     * running from false to true, so a file that arrives during another report is not reported.
     */
    public static void processLogFile(NativeFileMonitor monitor, String filePath) {
        if (monitor.compareAndSetRunning(true)) {
            try {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                LogParser.LogRecord record = LogParser.loadRecord(filePath, false);
                // A missing record, or one with time -1, falls back to the current time so the
                // debounce and report still proceed.
                long timeMillis = record != null ? record.time : -1L;
                if (timeMillis == -1) {
                    Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    timeMillis = System.currentTimeMillis();
                }
                // A time within 10 s of the last accepted one ends here without a report.
                if (monitor.checkDebounce(timeMillis)) {
                    return;
                }
                monitor.doReportCrash(timeMillis, filePath);
            } catch (Throwable th) {
                // A failure while loading or parsing is logged with its class name and does not
                // propagate to the executor.
                if (!Logger2.logWarn(th)) {
                    th.printStackTrace();
                }
                Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), th.getClass().toString());
            }
        }
    }

    public static ActivityManager getActivityManager(NativeFileMonitor monitor) {
        return monitor.activityManager;
    }

    public static boolean isDebounced(NativeFileMonitor monitor, long timeMillis) {
        return monitor.checkDebounce(timeMillis);
    }

    /**
     * Formats watchdog samples as text relative to anchorTimeMillis. Each entry holds the sample's
     * label, then the offset from the anchor with one of two fixed prefixes chosen by sign, then
     * its message. A null or empty list yields one fixed string alone.
     */
    public static String buildSessionLog(List<SessionMeta> sessions, long anchorTimeMillis) {
        if (sessions == null || sessions.isEmpty()) return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder(4096);
        final int MAX_BYTES = 99 * 1024;
        builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The size check runs after an entry is appended, so the result can pass the limit by one
        // entry plus the closing string.
        for (int i = 0; i < sessions.size(); i++) {
            SessionMeta meta = sessions.get(i);
            builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            builder.append(meta.getLabel());
            builder.append("\n");
            // Example: a sample at 1,005,000 with anchor 1,000,000 gives delta 5000 and the first
            // prefix. One at 998,000 gives -2000, printed as 2000 with the second prefix, and a
            // delta of 0 also takes the second prefix.
            long delta = meta.getTimestamp() - anchorTimeMillis;
            String prefix = (delta > 0) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            builder.append(prefix);
            builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            builder.append(Math.abs(delta));
            builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            builder.append(meta.getMessage());
            builder.append("\n");
            // Stop once the text would take about 99 KB as UTF-16
            if (builder.length() << 1 >= MAX_BYTES) {
                // With MAX_BYTES at 101376, the loop stops once the builder reaches 50,688 chars,
                // since 50,688 << 1 equals 101376.
                break;
            }
        }
        // The closing string is appended both when the loop ends normally and after a break.
        return builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString();
    }

    /**
     * Uses the same acquisition as processLogFile: it returns true only for the caller that
     * switches running from false to true.
     */
    public static boolean tryAcquire(NativeFileMonitor monitor, boolean cover) {
        return monitor.compareAndSetRunning(true);
    }

    public static TaskExecutor getExecutor(NativeFileMonitor monitor) {
        return monitor.executor;
    }

    public static String getLogDirectory(NativeFileMonitor monitor) {
        return monitor.logDirectory;
    }

    /**
     * Lazy singleton: the first call builds the monitor, and later calls return it and ignore
     * their arguments.
     */
    public static NativeFileMonitor getInstance(Context ctx, RemoteConfig remoteConfig, CacheManager cacheManager, TaskExecutor executor, RecordStore recordStore, TaskQueueManager taskQueueManager, Sender sender) {
        if (instance == null) {
            instance = new NativeFileMonitor(ctx, remoteConfig, cacheManager, executor, taskQueueManager);
        }
        return instance;
    }

    /**
     * Reformats the record LogParser finds for processName in srcFile and writes it to destFile.
     * Returns false when there is no record or it has no entries; otherwise returns whatever
     * TextDumper.writeFile returns.
     */
    public static boolean exportRecord(String srcFile, String destFile, String processName) {
        LogParser.LogRecord record = LogParser.findRecord(processName, srcFile, true);
        if (record == null || record.entries == null || record.entries.isEmpty()) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), processName);
            return false;
        } else {
            StringBuilder builder = new StringBuilder(1024);
            // One fixed key is printed first as the process section, and the loop below skips that
            // key so it is not written twice.
            String[] processInfo = record.entries.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // A value array needs at least 3 items to be printed. Its items appear in the order
            // index 2, index 0, then index 1 on its own line.
            if (processInfo != null && processInfo.length >= 3) {
                builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                builder.append(processInfo[2]);
                builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                builder.append(processInfo[0]);
                builder.append("\n");
                builder.append(processInfo[1]);
                builder.append("\n\n");
            }
            // The other keys follow in the map's iteration order; arrays that are null or shorter
            // than 3 are skipped.
            for (Map.Entry<String, String[]> entry : record.entries.entrySet()) {
                if (!entry.getKey().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    if (entry.getValue() != null) {
                        if (entry.getValue().length >= 3) {
                            builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            builder.append(entry.getKey());
                            builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            builder.append(entry.getValue()[2]);
                            builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            builder.append(entry.getValue()[0]);
                            builder.append("\n");
                            builder.append(entry.getValue()[1]);
                            builder.append("\n\n");
                        }
                    }
                }
            }
            // Length times two is the text's UTF-16 size; for example, 512 chars gives 1024.
            int totalBytes = builder.length() * 2;
            return TextDumper.writeFile(destFile, builder.toString(), totalBytes);
        }
    }

    /**
     * Runs on the executor after each observer starts. The cutoff is CrashModule.maxAgeMillis plus
     * now minus AppUtils.getStartTime(), and the same cutoff goes to four deleteMatchingFiles
     * calls, each with its own pair of fixed strings.
     */
    public static void deleteOldLogs(NativeFileMonitor monitor) {
        long cutoffTime = CrashModule.maxAgeMillis + System.currentTimeMillis() - AppUtils.getStartTime();
        TextDumper.deleteMatchingFiles(monitor.logDirectory, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cutoffTime);
        TextDumper.deleteMatchingFiles(monitor.logDirectory, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cutoffTime);
        TextDumper.deleteMatchingFiles(monitor.logDirectory, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cutoffTime);
        TextDumper.deleteMatchingFiles(monitor.logDirectory, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cutoffTime);
    }

    /**
     * True only when the name starts with one fixed string and ends with another. The name must be
     * non-null, which DirectoryObserver checks first.
     */
    public static boolean isLogFileName(String fileName) {
        return fileName.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) && fileName.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    // Returns true when the time lies within 10 s of the last handled one
    public final boolean checkDebounce(long timeMillis) {
        final long DEBOUNCE_MS = 10000;
        // The absolute difference makes earlier times count too. Example: with lastScanTime at
        // 50,000, a time of 59,999 is rejected and leaves lastScanTime unchanged, while 60,000 is
        // accepted and becomes the new lastScanTime.
        if (Math.abs(timeMillis - this.lastScanTime) < DEBOUNCE_MS) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 10000);
            return true;
        }
        // Only accepted times move the window. Calls 9 s apart at 100,000, 109,000 and 118,000 are
        // accepted, rejected and accepted, because 118,000 is 18,000 past the last accepted time.
        this.lastScanTime = timeMillis;
        return false;
    }

    public final boolean isRunning() {
        return this.running.get();
    }

    /**
     * Builds and queues one report for an error seen at timeMs, with filePath pointing to the
     * trigger file. Every caller shown reaches it while the running flag is set, and the finally
     * block releases the flag whatever happens.
     */
    public final void doReportCrash(long timeMs, String filePath) {
        // 21,000 ms, the wait passed to waitForErrorState when the device has neither an id nor
        // network info.
        long pausedTimeMs = 2 * 10500;
        try {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timeMs);
            // watchdog is read only under lock, because startDirectoryObserver and stopAllWatchers
            // replace it under the same lock.
            synchronized (this.lock) {
                if (this.watchdog != null) {
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    this.watchdog.pause();
                }
            }
            // The main thread's stack is captured before waitForErrorState is called.
            Thread mainThread = Looper.getMainLooper().getThread();
            String mainThreadStack = AppUtils.threadStackToString(mainThread);
            Map<String, String> cacheSnapshot = AppUtils.dumpThreadStacks(this.cacheManager.isVerbose(), CrashModule.maxCacheSize, false);
            boolean hasBasicInfo = DeviceInfo.hasDeviceId(this.context) || DeviceInfo.hasNetworkInfo(this.context);
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), hasBasicInfo);
            ActivityManager.ProcessErrorStateInfo errorState;
            // Without basic device info the wait gets 21,000 ms; with it, 0.
            if (!hasBasicInfo) {
                errorState = ReportBuilder.waitForErrorState(this.activityManager, pausedTimeMs);
            } else {
                errorState = ReportBuilder.waitForErrorState(this.activityManager, 0);
            }
            // No error state means no report; the finally block still clears running.
            if (errorState == null) {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            CrashInfo info = new CrashInfo();
            info.duration = timeMs;
            info.title = errorState != null ? errorState.processName : AppInfoHelper.readProcFile(android.os.Process.myPid());
            info.summary = errorState != null ? errorState.shortMsg : "";
            info.url = errorState != null ? errorState.longMsg : "";
            info.extras = cacheSnapshot;
            info.body = mainThreadStack;
            // An empty stack is replaced by a fixed string, and buildRecord later derives
            // description, label and token from this body.
            if (TextUtils.isEmpty(mainThreadStack)) {
                info.body = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.duration, info.host, info.title, info.body, info.summary, info.url, info.extras == null ? 0 : info.extras.size());
            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), filePath);
            // The trigger file is used only if it still exists; otherwise the record is built
            // without an attached file and info.host is not set here.
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                // destDir is a file path in logDirectory named from timeMs between two fixed
                // strings. It becomes the rename target or export destination, and then has the
                // samples appended.
                File destDir = new File(this.logDirectory, new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(timeMs).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Paths with one fixed prefix are parsed and rewritten by exportRecord for the
                // process named in info.title. Any other file is moved as is by renameTo.
                if (filePath.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    boolean success = exportRecord(filePath, destDir.getAbsolutePath(), info.title);
                    Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), success);
                } else {
                    boolean moved = new File(filePath).renameTo(destDir);
                    Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), moved);
                }
                List<SessionMeta> samples = null;
                synchronized (this.lock) {
                    if (this.watchdog != null) {
                        samples = this.watchdog.getSamples();
                    }
                }
                // samples stays null in the API 19 mode, where no watchdog is created, so no
                // session log is added.
                if (samples != null) {
                    String sessionLog = buildSessionLog(samples, timeMs);
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // 2147483647 is Integer.MAX_VALUE.
                    TextDumper.appendText(destDir, sessionLog, 2147483647L, true);
                }
                // buildRecord copies this path into the record's authToken.
                info.host = destDir.getAbsolutePath();
            } else {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            CrashRecord crashRecord = buildRecord(info);
            if (crashRecord == null) {
                Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                // The record is handed to CrashModule and scheduled, enqueued with a 3,000 ms
                // delay unless already queued, then drained.
                CrashModule.peekInstance().recordCrash(crashRecord);
                if (crashRecord.startTime >= 0) {
                    Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                TaskQueueManager.scheduleReport(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AppUtils.formatTime(timeMs), info.title, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.body, crashRecord);
                if (!this.taskQueueManager.isQueued(crashRecord)) {
                    int delay = 3000;
                    this.taskQueueManager.enqueue(crashRecord, delay, true);
                }
                this.taskQueueManager.drain(crashRecord);
            }
            synchronized (this.lock) {
                // After the report is queued, the watchdog is set paused again under lock.
                if (this.watchdog != null) {
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    this.watchdog.setPaused(true);
                }
            }
        } catch (Throwable th) {
            Logger2.logError(th);
        } finally {
            // Releasing here covers the early return and any exception, so the next scan or log
            // file can acquire the flag.
            this.compareAndSetRunning(false);
        }
    }

    /**
     * Stops the watchdog and then the observer. It returns at once when no observer is set,
     * leaving the watchdog untouched.
     */
    public final synchronized void stopAllWatchers() {
        if (!this.isWatching()) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        synchronized (this.lock) {
            if (this.watchdog != null) {
                this.watchdog.stop();
                this.watchdog = null;
            }
        }
        Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        try {
            // observer is nulled only after stopWatching returns; if stopWatching throws,
            // isWatching stays true.
            this.observer.stopWatching();
            this.observer = null;
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Throwable th) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!Logger2.logWarn(th)) {
                th.printStackTrace();
            }
        }
    }

    public final synchronized boolean isWatching() {
        return observer != null;
    }

    /**
     * Stops only the observer; this serves the API 19 mode, which has no watchdog.
     */
    public final synchronized void stopObserver() {
        if (!this.isWatching()) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            this.observer.stopWatching();
            this.observer = null;
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Throwable th) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!Logger2.logWarn(th)) {
                th.printStackTrace();
            }
        }
    }

    public final synchronized void setUploadEnabled(boolean enabled) {
        // Changes and logs only when the value differs.
        if (this.uploadEnabled != enabled) {
            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), enabled);
            this.uploadEnabled = enabled;
        }
    }

    public final synchronized void logState() {
        Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts the API 19 mode: a LogFileObserver on a fixed path, not on logDirectory. Does nothing
     * if an observer is already set.
     */
    public final synchronized void startLogObserver() {
        if (isWatching()) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        this.observer = new LogFileObserver(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 8);
        try {
            this.observer.startWatching();
            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            final NativeFileMonitor monitor = this;
            // Old logs in logDirectory are cleaned up on the executor once watching has started.
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    NativeFileMonitor.deleteOldLogs(monitor);
                }
            });
        } catch (Throwable th) {
            // Resetting observer makes isWatching report false, so a later refreshState can retry.
            this.observer = null;
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!Logger2.logWarn(th)) {
                th.printStackTrace();
            }
        }
    }

    public final synchronized void updateWatchers(boolean enable) {
        // KITKAT is API 19: that version and older ones use the LogFileObserver alone, and newer
        // ones use the watchdog plus DirectoryObserver. The nested synchronized methods re-enter
        // the monitor this method already holds.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) { // API 19
            if (enable) {
                startLogObserver();
            } else {
                stopObserver();
            }
        } else {
            if (enable) {
                startDirectoryObserver();
            } else {
                stopAllWatchers();
            }
        }
    }

    /**
     * Starts the newer-API mode. Returns without watching if an observer is already set or
     * logDirectory is empty.
     */
    public final synchronized void startDirectoryObserver() {
        if (isWatching()) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        if (TextUtils.isEmpty(this.logDirectory)) {
            return;
        }
        synchronized (this.lock) {
            // A live watchdog is kept. A missing or dead one is replaced by a new one whose
            // enabled state comes from cacheManager and whose listener is a CrashScanCallback for
            // this monitor.
            if (this.watchdog == null || !this.watchdog.isAlive()) {
                this.watchdog = new StallWatchdog();
                this.watchdog.setEnabled(this.cacheManager.isEnabledState());
                this.watchdog.setSampleListener(new CrashScanCallback(this));
                this.watchdog.setName(new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.threadCounter++).toString());
                this.watchdog.startSampling();
            }
        }
        this.observer = new DirectoryObserver(this, logDirectory, 8);
        try {
            this.observer.startWatching();
            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logDirectory);
            final NativeFileMonitor monitor = this;
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    NativeFileMonitor.deleteOldLogs(monitor);
                }
            });
        } catch (Throwable th) {
            this.observer = null;
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!Logger2.logWarn(th)) {
                th.printStackTrace();
            }
        }
    }

    public final synchronized boolean isUploadEnabled() {
        return this.uploadEnabled;
    }

    public final boolean compareAndSetRunning(boolean expect) {
        // compareAndSetRunning(true) succeeds only when it switches false to true, and
        // compareAndSetRunning(false) only when it switches true to false. A call that finds the
        // flag already in the target state returns false.
        boolean success = this.running.compareAndSet(!expect, expect);
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), expect, success);
        return success;
    }

    /**
     * Stores connected, then wants watchers on only when upload is enabled and, if a RemoteConfig
     * exists, its settings are enabled. Watchers change only when that wish differs from
     * isWatching. Example: connected true with the remote setting false, while an observer runs,
     * calls updateWatchers(false).
     */
    public final void refreshState(boolean connected) {
        setUploadEnabled(connected);
        boolean uploadActive = isUploadEnabled();
        RemoteConfig config = RemoteConfig.peekInstance();
        if (config != null) {
            uploadActive = uploadActive && config.getSettings().enabled;
        }
        if (uploadActive != isWatching()) {
            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uploadActive);
            updateWatchers(uploadActive);
        }
    }

    /**
     * Fills a new CrashRecord from device and cache data plus the given CrashInfo. A throwable at
     * any step stops the filling and is logged, and the partly filled record is still returned, so
     * the result is never null.
     */
    public final CrashRecord buildRecord(CrashInfo crashInfo) {
        CrashRecord crashRecord = new CrashRecord();
        try {
            crashRecord.memSum = DeviceInfo.getMemSumFromFile();
            crashRecord.memAvailable = DeviceInfo.getMemAvailable();
            crashRecord.availableExternal = DeviceInfo.getAvailableExternalStorage();
            crashRecord.updatedAt = this.cacheManager.getLastUpdateTime();
            crashRecord.expiresAt = this.cacheManager.getFirstSeenTime();
            crashRecord.sizeBytes = this.cacheManager.getFirstInstallTime();
            crashRecord.downloadedBytes = DeviceInfo.getPssMemory();
            crashRecord.totalBytes = DeviceInfo.getMemTotalFromFile();
            crashRecord.speed = DeviceInfo.getUsedMemory();
            // The shell output here and the persist call below are both skipped when DeviceInfo
            // reports low memory.
            if (!DeviceInfo.isLowMemory()) {
                crashRecord.etag = AppUtils.execShellOutput(CrashModule.shellTimeout, null);
            }
            crashRecord.version = 3;
            crashRecord.buildVersion = this.cacheManager.getBuildVersion();
            crashRecord.url = this.cacheManager.baseUrl;
            crashRecord.host = this.cacheManager.getAndroidId();
            crashRecord.path = this.cacheManager.getStoragePath();
            crashRecord.name = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            crashRecord.category = crashInfo.summary;
            crashRecord.description = crashInfo.body;
            crashRecord.queryParams = new HashMap<>();
            crashRecord.queryParams.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), crashInfo.url);
            // label is the first line of description when a newline appears after index 0.
            // Example: "main\nat x" gives "main", while a description that starts with a newline
            // or has none gets a fixed string.
            int lineBreakIndex = crashRecord.description != null ? crashRecord.description.indexOf("\n") : -1;
            crashRecord.label = lineBreakIndex > 0 ? crashRecord.description.substring(0, lineBreakIndex) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            crashRecord.timestamp = crashInfo.duration;
            if (crashRecord.description != null) {
                // token is a digest of description's bytes in the platform default charset; it
                // stays unset when description is null.
                crashRecord.token = AppUtils.digestHex(crashRecord.description.getBytes());
            }
            crashRecord.extraData = crashInfo.extras;
            crashRecord.method = crashInfo.title;
            crashRecord.osName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            crashRecord.ipAddress = this.cacheManager.getDeviceId();
            crashRecord.children = this.cacheManager.getAllCachedMaps();
            crashRecord.enabledFlag = this.cacheManager.getLocalVersion();
            // authToken receives the attached report file path that doReportCrash stored in
            // info.host.
            crashRecord.authToken = crashInfo.host;
            crashRecord.note = this.cacheManager.noteText;
            crashRecord.lastAccess = this.cacheManager.activeCount;
            crashRecord.verified = this.cacheManager.hasActiveIds();
            if (!DeviceInfo.isLowMemory()) {
                this.taskQueueManager.persist(crashRecord);
            }
            crashRecord.statusCode = this.cacheManager.getCacheSize();
            crashRecord.errorCode = this.cacheManager.getProcessIdValue();
            crashRecord.formFields = this.cacheManager.getMemoryCacheSnapshot();
            crashRecord.configSnapshot = this.cacheManager.getConfigSnapshot();
            crashRecord.payload = LogBuffer.collectBufferBytes();
        } catch (Throwable th) {
            if (!Logger2.logWarn(th)) {
                th.printStackTrace();
            }
        }
        return crashRecord;
    }
}
