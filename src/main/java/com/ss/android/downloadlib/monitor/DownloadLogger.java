/*
 * Reports errors, warnings and caught exceptions as events through AdGlobals' event sender, each
 * carrying a message and a stack trace under keys from StringDecryptor.decrypt. Every logging
 * entry point first checks a settings switch and returns silently when reporting is off. Then, if
 * its flag asks for it and the app is debuggable, it throws a LogWrapperException before building
 * the event, so the problem shows up during development instead of being sent. Errors, throwables
 * and warnings pass 3, 1 and 2 as the second sendEvent argument. The ExceptionMonitor callback
 * always takes the path that may throw.
 */
package com.ss.android.downloadlib.monitor;

import android.text.TextUtils;
import android.util.Log;

import com.ss.android.download.api.monitor.ExceptionMonitor;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.socialbase.appdownloader.apk.ApkUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class DownloadLogger implements ExceptionMonitor {
    @Override
    public void monitorException(Throwable throwable, String msg) {
        logThrowable(true, throwable, msg);
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the first getInstance call
         * triggers.
         */
        public static DownloadLogger instance = new DownloadLogger();

        public static DownloadLogger getInstance() {
            return instance;
        }
    }

    public static DownloadLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    public void logError(String msg) {
        logErrorWithFlag(true, msg);
    }

    /**
     * With isThrow set on a debuggable build, throwIfDebug throws before any event is built, so
     * nothing is sent. The stack trace comes from a new Throwable, so it shows the chain of calls
     * into this method, not where an error began.
     */
    public void logErrorWithFlag(boolean isThrow, String msg){
        if (isReportDisabled()) {
            return;
        }
        if (isThrow) {
            throwIfDebug(new RuntimeException(msg));
        }
        final JSONObject eventObject = new JSONObject();
        CommonUtils.putJsonSafely(eventObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg);
        CommonUtils.putJsonSafely(eventObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                getStackTrace(new Throwable()));
        AdGlobals.getEventSender().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3, eventObject);
    }

    public void logThrowable(boolean isThrow, Throwable throwable, String msg){
        if (isReportDisabled()) {
            return;
        }
        // A null throwable is replaced so that the message fallback and the stack trace still have
        // an object to read. An empty msg falls back to the throwable's own message.
        if (throwable == null){
            throwable = new Throwable();
        }
        if (isThrow) {
            throwIfDebug(throwable);
        }
        final JSONObject eventObject = new JSONObject();
        CommonUtils.putJsonSafely(eventObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(msg) ? throwable.getMessage() : msg);
        CommonUtils.putJsonSafely(eventObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                Log.getStackTraceString(throwable));
        AdGlobals.getEventSender().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1, eventObject);
    }

    /**
     * Throws only when the app is debuggable, wrapping the original throwable. Otherwise it
     * returns and the caller goes on to report the event.
     */
    private void throwIfDebug(Throwable throwable){
        if (ApkUtils.isDebuggable(AdGlobals.getContext())){
            throw new LogWrapperException(throwable);
        }
    }

    /**
     * Reporting is on only when the setting equals 1. A missing key defaults to 1, so reporting
     * stays on unless the setting holds another value.
     */
    private boolean isReportDisabled(){
        return AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1) != 1;
    }

    public void logWarning(String msg) {
        logWarningWithFlag(true, msg);
    }

    /**
     * Follows the same steps as logErrorWithFlag but passes 2 to sendEvent.
     */
    public void logWarningWithFlag(boolean isThrow, String msg) {
        if (isReportDisabled()) {
            return;
        }
        if (isThrow) {
            throwIfDebug(new RuntimeException(msg));
        }
        final JSONObject eventObject = new JSONObject();
        CommonUtils.putJsonSafely(eventObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg);
        CommonUtils.putJsonSafely(eventObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                getStackTrace(new Throwable()));
        AdGlobals.getEventSender().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2, eventObject);
    }

    /**
     * 获取调用堆栈，出错时返回 null
     */
    public static String getStackTrace(Throwable throwable) {
        try {
            return Log.getStackTraceString(throwable);
        } catch (Exception e) {
            return null;
        }
    }

}
