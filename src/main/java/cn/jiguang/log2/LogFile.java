/*
 * Keeps a single append-only text log file under the app's internal files directory and can wipe
 * its folder. writeLog splits a message into lines and stamps each with time, process name, level
 * and tag. It passes each line to writeLine, which queues a task on ExecutorManager that creates
 * the folder and file when missing and appends the line. The static lock is held by both that task
 * and clearLogDir, so clearing and appending never overlap. Errors are reported through Logger2,
 * which routes back into LogDispatcher.
 */
package cn.jiguang.log2;

import android.content.Context;
import android.util.Log;

import cn.jiguang.thread.ExecutorManager;
import cn.jiguang.device3.FileUtils;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.device3.ReflectUtils;
import cn.jiguang.internal.JConstants;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogFile {
    /**
     * logDirName and logFileName are public and non-final and are read on each write. Changing
     * them redirects later writes but leaves existing files where they are.
     */
    public static String logDirName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String logFileName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Fixed to Locale.ENGLISH, so the timestamp text does not depend on the device locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Locale.ENGLISH);
    public static final Object lock = new Object();

    public static void clearLogDir() {
        try {
            synchronized (lock) {
                // The app context comes from JConstants first and from ReflectUtils as a fallback.
                // With neither, nothing is cleared.
                Context context = JConstants.getAppContext(null);
                if (context == null) {
                    context = ReflectUtils.getApplication();
                }
                if (context == null) {
                    return;
                }
                String logDirPath = new StringBuilder().append(context.getFilesDir()).append(File.separator).append(logDirName).append(File.separator).toString();
                File logDir = new File(logDirPath);
                // A missing folder means there is nothing to clear, so the method returns early.
                if (!logDir.exists()) {
                    logDir.delete();
                    return;
                }
                // Only direct children are deleted. File.delete fails on a non-empty subfolder,
                // and the final delete of the folder then fails too.
                if (logDir.listFiles() != null) {
                    for (File file : logDir.listFiles()) {
                        file.delete();
                    }
                }
                logDir.delete();
            }
        } catch (Throwable e) {
            // warnForced dispatches with forceLog true at level 5. This message therefore reaches
            // the console only when print-all is on, but reaches the file whenever tempLogEnabled
            // is set.
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(e.getMessage()).toString());
        }
    }

    public static void writeLine(String logLine) {
        try {
            // The write runs later on an executor thread. The caller returns before the line is on
            // disk, and a failure inside the task is reported from that thread.
            ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Runnable() {
                @Override
                public void run() {
                    String externalFilePath;
                    try {
                        // getLock returns the same object that clearLogDir locks on.
                        synchronized (LogFile.getLock()) {
                            Context context = JConstants.getAppContext(null);
                            if (context == null) {
                                context = ReflectUtils.getApplication();
                            }
                            if (context == null) {
                                return;
                            }
                            externalFilePath = new StringBuilder().append(context.getFilesDir()).append(File.separator).append(logDirName).append(File.separator).toString();
                            File logFile = new File(new StringBuilder().append(externalFilePath).append(LogFile.logFileName).toString());
                            File parentDir = logFile.getParentFile();
                            // Folder and file are recreated on demand, so a write after
                            // clearLogDir starts a fresh file.
                            if (!parentDir.exists()) {
                                parentDir.mkdirs();
                            }
                            if (!logFile.exists()) {
                                logFile.createNewFile();
                                // This notice itself goes through LogDispatcher and, with
                                // tempLogEnabled set, queues another writeLine.
                                Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(logFile.getName()).toString());
                            }
                            // Each call adds exactly one newline. A logLine that already holds
                            // newlines, such as a stack trace, is written as is.
                            String logText = new StringBuilder().append(logLine).append("\n").toString();
                            FileUtils.appendText(logFile, logText);
                        }
                    } catch (Throwable e) {
                        Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(e.getMessage()).toString());
                    }
                }
            });
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(e.getMessage()).toString());
        }
    }

    public static void writeLog(String logLevel, String fileName, String msg, String message, Throwable throwable) {
        // A null or blank msg is replaced with a decrypted default before the line prefix is
        // built.
        String methodName = (msg == null || msg.trim().equals("")) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : msg;
        // A null message writes nothing, not even the throwable's stack trace.
        if (message == null) return;

        try {
            // Taken once, so every line from one message shares the same timestamp.
            String currentTime = dateFormat.format(new Date());
            StringReader stringReader = new StringReader(message);
            BufferedReader bufferedReader = new BufferedReader(stringReader, 256);
            String prefix = new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(methodName).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString();
            String processName = PackageUtils.getCurrentProcessName(ReflectUtils.getApplication());

            String line;
            try {
                // Each text line becomes its own entry. Example: the message "a\nb" gives two
                // writeLine calls whose text ends in prefix+"a" and prefix+"b", while an empty
                // message gives none.
                while (((line = bufferedReader.readLine()) != null)) {
                    String logEntry = currentTime + " " + processName + " " + logLevel + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fileName
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + " " + prefix + line;
                    writeLine(logEntry);
                }
            } catch (IOException ioException) {
                Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ioException.getMessage());
            }

            // The stack trace goes out as a single entry with time and level but no process name
            // or tag. Its lines stay together inside that one multi-line text.
            if (throwable != null) {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                throwable.printStackTrace(printWriter);
                String stackTrace = stringWriter.toString();
                String stackLogEntry = new StringBuilder().append(currentTime).append(" ").append(logLevel).append(stackTrace).toString();
                writeLine(stackLogEntry);
            }
        } catch (Throwable localThrowable) {
            // Logged straight to android.util.Log rather than through Logger2, so this path does
            // not re-enter writeLog.
            Log.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(localThrowable.getMessage()).toString());
        }

    }

    /**
     * Exposes lock to the anonymous task in writeLine.
     */
    public static Object getLock() {
        return lock;
    }
}
