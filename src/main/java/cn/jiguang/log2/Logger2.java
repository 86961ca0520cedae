/*
 * Offers short named wrappers that fix the level and forceLog flag for LogDispatcher.dispatch.
 * Each passes a decrypted value as className, its first argument as methodName and its second as
 * the message, so the tag in the logs is not the caller's fileName. Variants differ only in level
 * (2 verbose through 6 error), the forceLog flag, whether the shared prefix is prepended and
 * whether a throwable is passed. A forceLog of true means the call prints to the console only at
 * level 6 or when print-all is on.
 */
package cn.jiguang.log2;

import app.ui.splash.progress.StringDecryptor;

public class Logger2 {
    /**
     * Public and mutable; the WithPrefix methods read it at call time.
     */
    public static String prefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Forced at level 2, so it never prints to the console unless print-all is set. It still
     * reaches the file when tempLogEnabled is on.
     */
    public static void verbose(String fileName, String methodName) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, true, 2, methodName, null);
    }

    /**
     * Not forced, unlike debugNoForce below. The names do not match the flags, so check the flag
     * before switching between them.
     */
    public static void debug(String fileName, String stringA, Throwable methodName) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 3, stringA, methodName);
    }

    public static void verboseNoForce(String fileName, String methodName) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 2, methodName, null);
    }


    public static void warn(String fileName, String methodName, Throwable throwable) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, true, 5, methodName, throwable);
    }

    /**
     * Despite the name this passes forceLog true, so it prints nothing to the console outside
     * print-all mode.
     */
    public static void debugNoForce(String fileName, String methodName) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, true, 3, methodName, null);
    }

    public static void warnNoForce(String fileName, String methodName, Throwable throwable) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 5, methodName, throwable);
    }

    public static void debugPlain(String fileName, String stringA) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 3, stringA, null);
    }

    /**
     * A forced call at level 6 passes the forceLog filter, so it prints whenever the remaining
     * filters allow.
     */
    public static void error(String fileName, String methodName, Throwable throwable) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, true, 6, methodName, throwable);
    }

    public static void debugWithPrefix(String fileName, String methodName) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 3, new StringBuilder().append(prefix).append(methodName).toString(), null);
    }

    public static void errorNoForce(String fileName, String methodName, Throwable throwable) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 6, methodName, throwable);
    }


    public static void info(String fileName, String methodName) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, true, 4, methodName, null);
    }

    /**
     * Adds no prefix; it behaves exactly like errorNoForce.
     */
    public static void errorWithPrefix(String fileName, String stringA, Throwable throwable) {
        errorNoForce(fileName, stringA, throwable);
    }

    public static void infoNoForce(String fileName, String methodName) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 4, methodName, null);
    }

    public static void infoWithPrefix(String fileName, String methodName) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 4, new StringBuilder().append(prefix).append(methodName).toString(), null);
    }

    public static void warnForced(String fileName, String stringA) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, true, 5, stringA, null);
    }

    public static void warnNoForceBare(String fileName, String stringA) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 5, stringA, null);
    }

    public static void warnWithPrefix(String fileName, String methodName) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 5, new StringBuilder().append(prefix).append(methodName).toString(), null);
    }

    public static void errorForced(String fileName, String methodName) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, true, 6, methodName, null);
    }

    public static void errorPlain(String fileName, String stringA) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 6, stringA, null);
    }

    public static void errorWithPrefixPlain(String fileName, String methodName) {
        LogDispatcher.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName, false, 6, new StringBuilder().append(prefix).append(methodName).toString(), null);
    }

    /**
     * The two-argument overloads below pass a null throwable to their three-argument forms.
     */
    public static void debug(String fileName, String methodName) {
        debug(fileName, methodName, null);
    }

    public static void error(String fileName, String methodName) {
        error(fileName, methodName, null);
    }

    public static void warn(String fileName, String methodName) {
        warn(fileName, methodName, null);
    }

    public static void warnNoForce(String fileName, String methodName) {
        warnNoForce(fileName, methodName, null);
    }

    /**
     * alert, detail, notice and trace alias error, debugNoForce, info and verbose, so all four are
     * forced calls.
     */
    public static void alert(String fileName, String methodName) {
        error(fileName, methodName, null);
    }

    public static void detail(String fileName, String methodName) {
        debugNoForce(fileName, methodName);
    }

    public static void notice(String fileName, String methodName) {
        info(fileName, methodName);
    }

    public static void trace(String fileName, String methodName) {
        verbose(fileName, methodName);
    }
}
