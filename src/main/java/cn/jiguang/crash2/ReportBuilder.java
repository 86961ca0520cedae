package cn.jiguang.crash2;

import android.content.Context;
import android.os.Build;

import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.identity.ExceptionInfo;
import cn.jiguang.identity.FrameInfo;
import cn.jiguang.identity.ReportConfig;
import cn.jiguang.internal.ActionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Builds the parts of a crash report: the SDK versions, the session and the exception chain. */
public class ReportBuilder {
    public static JSONObject buildSdkInfo(boolean crash) throws JSONException {
        JSONObject sdk = ActionManager.wrapSdkTypeVersionInfo(new JSONObject());
        sdk.put("core", CoreInitializer.sdkVersion);
        sdk.put("crash", crash);
        return sdk;
    }

    public static String wrapMessage(String message) {
        return message == null ? "" : message;
    }

    public static JSONObject buildEventInfo(Context context, ReportConfig config) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("start", config.startTime);
        info.put("crashes", config.crashCount);
        info.put("last", config.lastType.name());
        info.put("fatal", config.fatal);
        info.put("os", Build.VERSION.SDK_INT);
        info.put("package", context.getPackageName());
        return info;
    }

    /** The exception chain with its frames; empty when no exception of it touches the SDK. */
    public static JSONObject buildReport(Context context, Throwable ex) throws JSONException {
        JSONArray chain = new JSONArray();
        List<ExceptionInfo> entries = new ThrowableReporter(new StackTraceConverter()).convert(ex);
        for (ExceptionInfo entry : entries) {
            if (entry == null) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("type", entry.type);
            item.put("message", entry.message);
            item.put("package", entry.packageName);
            item.put("thread", entry.threadId);
            if (entry.params != null) {
                item.put("kind", entry.params.type);
                item.put("handled", entry.params.handled);
            }
            if (entry.stackTrace != null) {
                JSONArray frames = new JSONArray();
                for (FrameInfo frame : entry.stackTrace.frames) {
                    frames.put(frame.className + "." + frame.methodName + "(" + frame.fileName + ":" + frame.lineNumber + ")");
                }
                item.put("frames", frames);
                item.put("sdkThread", entry.stackTrace.sdkThread);
            }
            chain.put(item);
        }
        JSONObject report = new JSONObject();
        if (chain.length() > 0) {
            report.put("exceptions", chain);
        }
        return report;
    }
}
