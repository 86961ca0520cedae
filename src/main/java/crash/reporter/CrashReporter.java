/*
 * Installs a process-wide uncaught-exception handler and turns each crash into a report shown in
 * an activity or handed to a service. install creates the single static instance on the main
 * thread, and initialize then swaps the default handler and posts deferred housekeeping to the
 * main looper. On a crash, uncaughtException calls handleException, which times the crash against
 * the stored previous one, asks every plugin for a verdict, and then either kills the process,
 * delegates to the earlier default handler, or builds, launches and saves a report. Plugins from
 * the config are consulted at each stage: verdict, report content and activity cleanup.
 */
package crash.reporter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.config3.AppConfig;
import crash.handler.CrashHandlers;
import app.crash.ui.CrashInfo;
import crash.report.CacheFileManager;
import crash.report.CrashInfoFactory;
import crash.report.EventSender;
import crash.report.PrefsHelper;
import crash.report.ZipCache;
import app.crash.format.FileUtils;
import app.crash.format.FileUtils.ReportType;
import app.crash.report.CrashHandler;
import app.crash.report.CrashHandler.Result;
import plugins.crash.api.ReportUtils;
import bolts.Task;
import bolts.Continuation;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    public final Context context;
    public       AppConfig  config;

    public RecoveryScheduler  scheduler;
    /**
     * Handler that was the default before initialize replaced it; handleException delegates to it
     * unless it is itself a CrashReporter.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    public List<CrashHandler> plugins;

    /**
     * Set on the main thread by the task initialize posts, and read later by the 30-second cleanup
     * to decide whether all caches are cleared.
     */
    public static boolean shouldUpload;

    @VisibleForTesting
    public static CrashReporter instance;

    /**
     * Wall-clock start in seconds, and below it uptime since boot in seconds; both stay -1 until
     * initialize runs.
     */
    public static long    startTime   = -1L;
    public static long    startUptime = -1L;
    public static boolean initialized;

    @VisibleForTesting
    public int crashCount = 0;

    public CrashReporter(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
        this.plugins = config.getHandlers();
    }

    /**
     * Works only when called on the main thread; the initialized flag makes later calls return
     * without a second instance.
     */
    public static void install(AppConfig config) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }

        if (initialized) {
            return;
        }
        initialized = true;

        instance = new CrashReporter(config.getApplication(), config);
        instance.initialize();
    }

    public static void installIfEnabled(AppConfig config) {
        // Returns early when isMainProcess reports true, so installation goes ahead only for other
        // processes.
        if (isMainProcess(config.getProcessName())) {
            return;
        }
        install(config);
    }

    public final void initialize() {
        startTime = System.currentTimeMillis() / 1000L;
        startUptime = SystemClock.uptimeMillis() / 1000L;

        // Captured before the replacement below so the previous handler can still be reached from
        // handleException.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.UncaughtExceptionHandler handler = this;
        // With reporting enabled the default handler is a wrapper built from this instance and the
        // crash policy; otherwise this instance is installed directly.
        if (config.isCrashReportingEnabled()) {
            handler = CrashHandlers.wrapWithReporting(this, config.getCrashPolicy());
        }
        Thread.setDefaultUncaughtExceptionHandler(handler);

        scheduler = new RecoveryScheduler(context, config);

        // Posted rather than run inline, so this block runs on a later turn of the main looper,
        // after install has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int versionCode = getConfig(CrashReporter.this).getVersionCode();
                shouldUpload = PrefsHelper.pushHistory(getContext(CrashReporter.this),
                        getConfig(CrashReporter.this).getBuildId(), versionCode);
                // When pushHistory returns false a poll is scheduled 5000 ms later; when true the
                // current time is saved instead.
                if (!shouldUpload) {
                    getScheduler(CrashReporter.this).schedulePoll(5000L);
                } else {
                    PrefsHelper.saveLong(getContext(CrashReporter.this), System.currentTimeMillis());
                }

                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        // Uses the static instance, not this, so it relies on install having set
                        // that field first.
                        initLegacy(instance);
                        return null;
                    }
                });

                // Runs 30 seconds later; stale files are always removed, and all caches as well
                // when shouldUpload is true, and any failure is swallowed.
                Task.delay(TimeUnit.SECONDS.toMillis(30L))
                        .continueWith(new Continuation<Void, Void>() {
                            @Override
                            public Void then(Task<Void> execution) throws Exception {
                                try {
                                    CacheFileManager.deleteStaleFiles(CrashReporter.getContext(CrashReporter.this));
                                    if (shouldUpload) {
                                        CacheFileManager.clearAllCaches(CrashReporter.getContext(CrashReporter.this));
                                    }
                                } catch (Throwable t) {
                                }
                                return null;
                            }
                        });
            }
        });
    }

    @Override
    public void uncaughtException(Thread t, Throwable exception) {
        Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (t != null) {
            Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.getId(), exception);
        } else {
            Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), exception);
        }

        // Starts as KILL, so if handleException throws, the process is still killed after the
        // failure event is sent.
        Result result = Result.KILL;
        try {
            result = handleException(t, exception);
        } catch (Throwable error) {
            if (config.isEnabled()) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            FileUtils.getProcessName());
                    bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            error.getClass().getName());
                    EventSender.send(67247477, bundle);
                } catch (Throwable e) {
                }
            }
        }
        Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // KILL ends the process at once, UNHANDLED waits three seconds after a report component
        // was started and then ends it, and HANDLED lets the thread's death proceed without a kill
        // here.
        switch (result) {
            case KILL:
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case UNHANDLED:
                try {
                    Thread.sleep(3000L);
                } catch (Throwable e) {
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            default:
                break;
        }
    }

    @VisibleForTesting
    public CrashHandler.Result handleException(Thread t, Throwable error) {
        long now = System.currentTimeMillis();

        long lastTimestamp = PrefsHelper.readLong(context,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        // The new time is stored before plugins or reporting run, so the next crash measures its
        // gap from this one.
        PrefsHelper.commitLongNow(context, now);

        // A crash within 10 seconds of the previous one counts as rapid.
        long timeSinceLastCrash = now - lastTimestamp;
        boolean isRapidCrash = timeSinceLastCrash <= 10000L;
        // With no stored time the default 0 makes the gap equal to now, so the first crash is
        // never rapid.
        recordCrashOccurrence(timeSinceLastCrash, isRapidCrash);

        Result result = runPluginHandlers(t, error);

        // A single HANDLED verdict from any plugin ends processing before crashCount or any report
        // is touched.
        if (result == Result.HANDLED) {
            return Result.HANDLED;
        }

        crashCount++;

        // A null error or a rapid crash skips the report: the first such crash kills, and later
        // ones fall through to the previous handler and return HANDLED.
        if (error == null ||
                isRapidCrash) {
            if (crashCount == 1) {
                return Result.KILL;
            }
        } else {
            // Slow crash with an error: the report is built, launched as CRASH, written to disk
            // and plugin activities are finished, and UNHANDLED makes the caller kill after three
            // seconds.
            ZipCache writer = createReport(t, error);
            launchReporter(writer, ReportType.CRASH);
            saveReportFiles(writer);
            finishPlugins();
            return Result.UNHANDLED;
        }

        if (defaultHandler != null &&
                !(defaultHandler instanceof CrashReporter)) {
            defaultHandler.uncaughtException(t, error);
        }

        return Result.HANDLED;
    }

    public final void reportCaughtException(final Throwable error) {
        String className = error.getClass().getName();
        // Exceptions whose class name has the given prefix are reported at once on the calling
        // thread as CAUGHT; others go through a background SILENT report only when
        // PrefsHelper.isSupported is true, and are otherwise dropped.
        if (className.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            Thread thread = Thread.currentThread();
            ZipCache writer = createReport(thread, error);
            launchReporter(writer, ReportType.CAUGHT);
        } else if (PrefsHelper.isSupported(context)) {
            Task.callInBackground(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    ZipCache writer = createReport(null, error);
                    sendCrashReport(CrashReporter.this, writer, ReportType.SILENT);
                    // After a silent report a poll is scheduled 20000 ms later.
                    getScheduler(CrashReporter.this).schedulePoll(20000L);
                    return null;
                }
            });
        }
    }

    public static void initLegacy(CrashReporter reporter) {
        reporter.initNativeHook();
    }

    public static boolean isMainProcess(@Nullable String vn) {
        if (vn == null) {
            vn = FileUtils.getProcessName();
        }
        // True only when the name is non-empty and equal to the expected process name; a null
        // argument falls back to the current process name.
        return !(TextUtils.isEmpty(vn) || !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(vn));
    }

    /**
     * Copies identifying values from the config into a new CrashInfo and attaches the report
     * writer as its listener.
     */
    public static CrashInfo buildReport(ReportType type, ZipCache writer, AppConfig config) {
        CrashInfo report = new CrashInfo();
        report.packageName = config.getAppKey();
        report.logPath = config.getLogPath();
        report.reportBody = FileUtils.buildReportBody(config.getAppPackageName(), type);
        report.deviceModel = config.getBuildId();
        report.appVersion = String.valueOf(config.getVersionCode());
        report.timestamp = ReportUtils.getTimestamp(config);
        report.crashType = ReportUtils.getCrashType(config);
        report.listener = writer;
        return report;
    }

    public static void wrapDefaultHandler() {
        Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Without an existing default handler there is nothing to wrap, so only a warning is
        // logged.
        if (oldHandler == null) {
            Log.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        CrashReporter reporter = instance;
        if (reporter == null || reporter.config == null) {
            Log.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // A missing instance or config is tolerated when isMainProcess(null) is true and
            // raises an AssertionError in any other process.
            if (isMainProcess(null)) {
                return;
            }
            throw new AssertionError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        AppConfig config = reporter.config;
        String oldHandlerName = oldHandler.getClass().getName();
        // The two branches differ only in the warning logged; both install the same wrapper around
        // the old handler.
        if (oldHandlerName.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            Log.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + oldHandlerName);
        } else {
            Log.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + oldHandlerName);
        }
        Thread.setDefaultUncaughtExceptionHandler(CrashHandlers.installHandler(oldHandler, config));
    }

    /**
     * Every plugin is asked even after one returns KILL; a plugin that throws counts as UNHANDLED.
     * Example: verdicts KILL and HANDLED kill the process after the loop, while HANDLED and
     * UNHANDLED return HANDLED. An empty list returns UNHANDLED.
     */
    public final CrashHandler.Result runPluginHandlers(Thread t, Throwable error) {
        boolean forceKill = false;
        boolean wasHandled = false;

        for (CrashHandler plugin : plugins) {
            Result result = Result.UNHANDLED;

            try {
                result = plugin.resolveAction(t, error);
            } catch (Throwable e) {
            }

            switch (result) {
                case KILL:
                    forceKill = true;
                    break;
                case HANDLED:
                    wasHandled = true;
                    break;
                default:
                    break;
            }
        }

        if (forceKill) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        return wasHandled ? Result.HANDLED : Result.UNHANDLED;
    }

    /**
     * Writes two files into a directory named after the writer's own directory, under the files
     * directory; if that directory cannot be made, nothing is written.
     */
    public final void saveReportFiles(ZipCache writer) {
        File reportDir;

        try {
            String id = writer.getDirectory().getName();
            File dir = CacheFileManager.getFilesDirOrCreate(context, true);
            reportDir = new File(dir, id);
            if (!reportDir.exists() && !reportDir.mkdir()) {
                return;
            }
        } catch (Throwable t) {
            return;
        }

        // Each file is written in its own try block, so a failure in the first does not stop the
        // second.
        try {
            byte[] dvmLog = writer.getWriter().getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (dvmLog != null) {
                FileUtils.writeFile(dvmLog, new File(reportDir,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
        }

        try {
            // The cast throws when the writer is not a BundleWriter, and that is swallowed like
            // any other write failure.
            byte[] props = ((ZipCache.BundleWriter) writer.getWriter()).serializeProperties();
            FileUtils.writeFile(props, new File(reportDir,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        } catch (Throwable e) {
        }
    }

    public final void launchReporter(ZipCache writer, ReportType type) {
        Intent intent;

        // A dialog activity is used only when dialogs are enabled and the type is not SILENT;
        // every other case goes to the recovery service.
        if (config.isDialogEnabled() && type != ReportType.SILENT) {
            intent = new Intent(context, CrashUploadActivity.class);
            // Needed because the context is not guaranteed to be an Activity, and Android requires
            // a new task to start an activity from elsewhere.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            attachReport(intent, type, writer, config);
            try {
                context.startActivity(intent);
                // The last check time is updated only after the start call returns without
                // throwing.
                scheduler.updateLastCheckTime();
            } catch (Throwable t) {
            }
        } else {
            intent = new Intent(context, CrashRecoveryService.class);
            attachReport(intent, type, writer, config);
            try {
                context.startService(intent);
                scheduler.updateLastCheckTime();
            } catch (Throwable t) {
            }
        }
    }

    public static void attachReport(Intent intent, ReportType type, ZipCache writer, AppConfig config) {
        // The report is put in the intent as one extra under a fixed key.
        CrashInfo report = buildReport(type, writer, config);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), report);

        // Serializes the intent once to measure its parcel size.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.dataSize();
    }

    @VisibleForTesting
    public void recordCrashOccurrence(long timeSinceLastCrash, boolean isRapidCrash) {
        String processName = FileUtils.getProcessName();

        String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + processName;
        int count = PrefsHelper.readInt(context, key, 0);
        count = isRapidCrash ? count + 1 : 0;
        PrefsHelper.writeInt(context, key, count);

        if (count <= 10) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), processName);
                bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timeSinceLastCrash);
                EventSender.send(67301749, bundle);
            } catch (Throwable t) {
            }
        }
    }

    public static void sendCrashReport(CrashReporter reporter, ZipCache writer, ReportType type) {
        reporter.launchReporter(writer, type);
    }

    public static void reportCaught(Throwable exception) {
        instance.reportCaughtException(exception);
    }

    /**
     * Static accessors through which the anonymous classes in initialize and reportCaughtException
     * read instance fields.
     */
    public static RecoveryScheduler getScheduler(CrashReporter reporter) {
        return reporter.scheduler;
    }

    public static Context getContext(CrashReporter reporter) {
        return reporter.context;
    }

    public static AppConfig getConfig(CrashReporter reporter) {
        return reporter.config;
    }

    @VisibleForTesting
    public ZipCache createReport(Thread t, Throwable error) {
        // The factory creates the base report, and each plugin then adds to it; a throwing plugin
        // is skipped so the rest still contribute.
        ZipCache info = CrashInfoFactory.create(context, error);

        for (CrashHandler plugin : plugins) {
            try {
                plugin.handleCrash(info, t, error);
            } catch (Throwable e) {
            }
        }

        return info;
    }

    public static void ignoreThrowable(Throwable t) {
    }

    /**
     * Asks each plugin to finish its current activity; a failure in one does not stop the others.
     */
    public final void finishPlugins() {
        for (CrashHandler plugin : plugins) {
            try {
                plugin.finishCurrentActivity();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Looks up a class and a (Context, String, String) method by name and calls it with the native
     * directory path and process name; a missing class is silently ignored, as is any other
     * failure.
     */
    public final void initNativeHook() {
        try {
            Class<?> hookClass = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Method setup = hookClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    Context.class, String.class, String.class);
            setup.invoke(hookClass, context, CacheFileManager.getNativeDir(context).getAbsolutePath(),
                    FileUtils.getProcessName());
        } catch (ClassNotFoundException e) {
        } catch (Throwable t) {
            ignoreThrowable(t);
        }
    }
}
