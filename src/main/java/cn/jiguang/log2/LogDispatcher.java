/*
 * Routes one log call to two sinks. When the temporary-log switch in CoreInitializer is on, it
 * hands the line to LogFile.writeLog for the on-disk log. It then decides separately whether to
 * print the line to the Android log. The console decision reads JConstants flags on every call, so
 * a flag change takes effect on the next call. Every failure is swallowed, and a failure in the
 * file step also skips the console step.
 */
package cn.jiguang.log2;

import android.util.Log;

import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.internal.JConstants;

import app.ui.splash.progress.StringDecryptor;

public class LogDispatcher {

    /**
     * Levels follow the android.util.Log numbering used in the switches: 2 through 6 map to v, d,
     * i, w and e. Any other level writes nothing to either sink.
     */
    public static void dispatch(String className, String methodName, boolean forceLog, int logLevel, String message, Throwable error) {
        try {
            // File output ignores forceLog, DEBUG_MODE and the print-all flag. Only tempLogEnabled
            // and a level of 2 to 6 decide it, and the file tag is a decrypted prefix plus
            // className.
            if (CoreInitializer.tempLogEnabled) {
                switch (logLevel) {
                    case 2:
                        LogFile.writeLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(className).toString(), methodName, message, null);
                        break;
                    case 3:
                        LogFile.writeLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(className).toString(), methodName, message, null);
                        break;
                    case 4:
                        LogFile.writeLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(className).toString(), methodName, message, null);
                        break;
                    case 5:
                        LogFile.writeLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(className).toString(), methodName, message, null);
                        break;
                    case 6:
                        LogFile.writeLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(className).toString(), methodName, message, null);
                        break;
                }
            }
        } catch (Throwable e) {
            // Returning here means an exception from the file path also suppresses the console
            // output for this call.
            return;
        }
        try {
            // Check whether printing of all logs is enabled
            boolean forceModeEnabled = false;
            try {
                // Read inside its own try, so a failure leaves the flag false and the normal
                // filters below still apply.
                forceModeEnabled = JConstants.CMD_TO_PRINT_ALL_LOG;
            } catch (Throwable ignored) {
            }

            // Decision logic for whether to log
            if (!forceModeEnabled) {
                // Outside debug mode only warnings (5) and errors (6) get through.
                if (!JConstants.DEBUG_MODE && logLevel < 5) {
                    return;
                }
                // Forced calls print only at error level unless the print-all flag is set.
                // Example: with DEBUG_MODE true and forceLog true, a level 5 call returns here,
                // while the same call at level 6 passes on to Log.e.
                if (forceLog && logLevel < 6) {
                    return;
                }
                // After the checks above, this only drops levels below 2.
                if (!isLoggable(logLevel)) {
                    return;
                }
            }

            // Switch on log level and call appropriate Android Log method
            switch (logLevel) {
                case 2:
                    Log.v(new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(className).toString(),
                            new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(methodName).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(message).toString());
                    break;

                case 3:
                    Log.d(new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(className).toString(),
                            new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(methodName).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(message).toString());
                    break;

                case 4:
                    Log.i(new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(className).toString(),
                            new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(methodName).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(message).toString());
                    break;

                case 5:
                    Log.w(new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(className).toString(),
                            new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(methodName).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(message).toString());
                    break;

                case 6:
                    String errorTag = new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(className).toString();
                    String errorMessage = new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(methodName).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(message).toString();
                    Log.e(errorTag, errorMessage);
                    break;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Accepts any level of 2 or more, including values above 6 that the switches then ignore.
     */
    public static boolean isLoggable(int logLevel) {
        return logLevel >= 2;
    }
}
