/*
 * Captures uncaught exceptions and other throwables, turns each into a JSON report, writes it to a
 * file through FileUtils and then hands it to a background task for sending. register installs
 * this handler while keeping the default handler it replaced, and each uncaught exception is
 * passed on to that handler after the report is saved. init loads the store and then, on the
 * executor, builds, saves and sends a session report. sendCachedReports later rereads saved report
 * files from a folder under the app's files directory and sends each one. The filePath field holds
 * the path built most recently, and both init's task and handleCrash write it.
 */
package cn.jiguang.crash2;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.device3.DateUtils;
import cn.jiguang.device3.FileUtils;
import cn.jiguang.identity.CrashParams;
import cn.jiguang.identity.ReportConfig;
import cn.jiguang.log2.Logger2;
import cn.jiguang.report5.TimeSync;
import cn.jiguang.thread.ExecutorManager;
import cn.jiguang.thread.SafeRunnable;

import cn.jiguang.internal.JConstants;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.FilenameFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    public static CrashHandler instance = new CrashHandler();
    /**
     * The handler that was the default when register first ran, or null before that.
     */
    public Thread.UncaughtExceptionHandler defaultHandler = null;
    public CrashStore store = new CrashStore();
    /**
     * Last report path from buildFilePath, overwritten by each init task and each handleCrash
     * call.
     */
    public String filePath;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(final Context context) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // Loads the store on the calling thread before the task below reads its config.
        store.load();
        ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new SafeRunnable() {
            @Override
            public void doWork() {
                try {
                    // The anonymous task reaches this handler's members through the static helpers
                    // at the end of the class.
                    ReportConfig config = getStore(CrashHandler.this).getConfig();
                    JSONObject jsonReport = new JSONObject();
                    // Passes false where buildReport passes true.
                    JSONObject jsonSdk = ReportBuilder.buildSdkInfo(false);
                    jsonReport.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonSdk);

                    JSONArray arrayEvent = new JSONArray();
                    JSONObject jsonSession = new JSONObject();
                    jsonSession.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportBuilder.wrapMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

                    JSONObject info = ReportBuilder.buildEventInfo(context, config);
                    jsonSession.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info);
                    arrayEvent.put(jsonSession);

                    jsonReport.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), arrayEvent);
                    jsonReport.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + jsonReport.toString());

                    // The path is stored in the shared field and read back for both the save and
                    // the send.
                    setFilePath(CrashHandler.this, buildFilePath(CrashHandler.this));
                    saveReport(CrashHandler.this, context, jsonReport, getFilePath(CrashHandler.this));
                    sendReport(context, jsonReport, getFilePath(CrashHandler.this));
                } catch (Throwable e) {
                }
            }
        });
    }

    public void register() {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The previous handler is captured only once, so calling register again cannot replace it
        // with this handler or with a later one.
        if (defaultHandler == null) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /** From here on the process's crashes are reported: this handler takes uncaught exceptions. */
    public void reportCrashes(Context context) {
        // If this handler is already the default, nothing changes, because register would only set
        // the same handler again.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            register();
        }
    }

    public void sendCachedReports(final Context context) {
        ExecutorManager.schedule2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new SafeRunnable() {
            @Override
            public void doWork() {
                File crashesDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                // A folder that is missing, is not a directory, or cannot be read and written ends
                // the task without sending anything.
                if (!crashesDir.exists() || !crashesDir.isDirectory() || !crashesDir.canWrite() || !crashesDir.canRead()) {
                    return;
                }

                File[] cachedReportFiles = crashesDir.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                });

                for (File cachedReportFile : cachedReportFiles) {
                    // Builds the name relative to what FileUtils.getFileInDir resolves, in the
                    // same form that saveReport is given.
                    String filePath = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + File.separator + cachedReportFile.getName();
                    JSONObject reportJson = readReport(context, filePath);
                    // Files that are empty or not valid JSON give null and are skipped.
                    if (reportJson != null) {
                        sendReport(context, reportJson, filePath);
                    }
                }
            }
        }, 10000);
    }

    public void handleCrash(Throwable ex) {
        // Without an application context the crash is logged and no report is built or saved.
        Context context = JConstants.getAppContext(null);
        if (context == null) {
            Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            JSONObject jsonReport = buildReport(context, ex);
            // A null report means ReportBuilder produced no crash details, so nothing is written
            // or sent.
            if (jsonReport == null) {
                return;
            }

            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + jsonReport.toString());

            // The file is written on the calling thread before sendReport queues its task. When
            // uncaughtException calls this, the report is therefore on disk before the previous
            // handler runs.
            saveReport(context, jsonReport, filePath = buildFilePath());
            sendReport(context, jsonReport, filePath);
        } catch (Throwable e) {
        }
    }

    public void sendReport(Context context, JSONObject jsonReport, String filePath) {
        if (context == null) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // Without a valid TimeSync session nothing is queued, but a report already saved stays on
        // disk for sendCachedReports.
        if (!TimeSync.isSessionValid(context)) {
            return;
        }

        try {
            // Sending runs on the executor, so this method returns before the report is delivered.
            ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new SaveReportTask(this, context, jsonReport, filePath));
        } catch (Throwable e) {
            Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    public static JSONObject readReport(Context context, String filePath) {
        File crashFile = FileUtils.getFileInDir(context, filePath);
        String fileText = FileUtils.readDecodedText(crashFile);
        // An empty or unreadable file yields null, just as invalid JSON does below.
        if (TextUtils.isEmpty(fileText)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(fileText);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    private Throwable createCrashInfo(Thread t, Throwable ex) {
        CrashParams params = new CrashParams();
        params.setHandled(false);
        params.setType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // AnrTask is assigned to a Throwable, so it is a Throwable subtype that carries the
        // params, the original exception and the thread.
        AnrTask cx = new AnrTask(params, ex, t);

        return cx;
    }

    private JSONObject buildReport(Context context, Throwable ex) {
        try {
            JSONObject jsonReport = new JSONObject();
            jsonReport.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            JSONArray arrayEvent = new JSONArray();
            JSONObject jsonCrash = new JSONObject();
            JSONObject infoCrash = ReportBuilder.buildReport(context, ex);
            // Bails out early, before the SDK and session parts are built.
            if (infoCrash == null || infoCrash.length() == 0) {
                return null;
            }

            // The event array holds the crash event first and the session event second.
            jsonCrash.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportBuilder.wrapMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            jsonCrash.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), infoCrash);
            arrayEvent.put(jsonCrash);

            JSONObject jsonSdk = ReportBuilder.buildSdkInfo(true);
            jsonReport.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonSdk);

            JSONObject jsonSession = new JSONObject();
            ReportConfig config = store.getConfig();
            // Updates the shared store config for a crash before it is turned into the session
            // event info.
            config.update(ReportConfig.Type.CRASH, "", true);
            jsonSession.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportBuilder.wrapMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            JSONObject info = ReportBuilder.buildEventInfo(context, config);
            jsonSession.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info);
            arrayEvent.put(jsonSession);

            jsonReport.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), arrayEvent);
            return jsonReport;
        } catch (Throwable e) {
            Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return null;
    }

    private void saveReport(Context context, JSONObject jsonReport, String filePath) {
        // A null report or an empty JSON string writes no file.
        String reportMessage = jsonReport != null ? jsonReport.toString() : null;
        if (!TextUtils.isEmpty(reportMessage)) {
            File crashFile = FileUtils.getFileInDir(context, filePath);
            // Nothing is written when FileUtils returns no file for the path.
            if (crashFile != null) {
                FileUtils.writeEncodedText(crashFile, reportMessage);
            }
        }
    }

    public static void deleteReport(Context context, String filePath) {
        // With a null context the file is left in place and only a warning is logged.
        if (context == null) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        File crashFile = FileUtils.getFileInDir(context, filePath);
        FileUtils.deleteFile(crashFile);
    }

    private String buildFilePath() {
        // The name depends on DateUtils.formatNow, so two reports that get the same formatted time
        // share one path, and the later save writes over the earlier file.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + File.separator + DateUtils.formatNow() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public void handleException(Thread t, Throwable e) {
        // The thread argument is not used, and the throwable goes to handleCrash without being
        // wrapped.
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        handleCrash(e);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Unlike handleException, wraps the exception and thread in an AnrTask first.
        Throwable crash = createCrashInfo(t, e);
        handleCrash(crash);

        // Pass the crash on to the handler that was installed before this one.
        if (defaultHandler != this && defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    /**
     * These static helpers let the anonymous task in init reach the store, the path field and the
     * private methods.
     */
    public static CrashStore getStore(CrashHandler crashHandler) {
        return crashHandler.store;
    }

    public static String setFilePath(CrashHandler crashHandler, String filePath) {
        crashHandler.filePath = filePath;
        return filePath;
    }

    public static void saveReport(CrashHandler crashHandler, Context context, JSONObject jsonReport, String filePath) {
        crashHandler.saveReport(context, jsonReport, filePath);
    }

    public static String buildFilePath(CrashHandler crashHandler) {
        return crashHandler.buildFilePath();
    }

    public static String getFilePath(CrashHandler crashHandler) {
        return crashHandler.filePath;
    }
}
