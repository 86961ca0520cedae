package cn.jiguang.report;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.ReportCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Set;

/**
 * The core's reporter: modules hand it their report objects, which it queues in a file of the app
 * until {@link ReportFlusher} sends them; while reporting is off it takes none.
 */
public class ReportSwitch {
    public static final String queueFile = "jcore_report_queue";
    public static volatile boolean enabledFlag = true;
    public static volatile boolean reportEnabled = true;

    /** Queues a report of the given type; a null report sends what is queued. */
    public static void applyValue(Context context, String type, Object report) {
        if (report == null) {
            ReportFlusher.flush(context);
            return;
        }
        if (report instanceof JSONArray) {
            JSONArray array = (JSONArray) report;
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                if (item instanceof JSONObject) {
                    applyJson(context, type, (JSONObject) item);
                }
            }
        } else if (report instanceof JSONObject) {
            applyJson(context, type, (JSONObject) report);
        }
    }

    public static void applyObject(Context context, Object report) {
        applyValue(context, null, report);
    }

    /** Queues one report stamped with its type; returns it, or null when it was not taken. */
    public static JSONObject applyJson(Context context, String type, JSONObject report) {
        if (report == null) {
            return null;
        }
        try {
            if (!TextUtils.isEmpty(type) && !report.has("type")) {
                report.put("type", type);
            }
        } catch (JSONException e) {
            return null;
        }
        return enqueue(context, report) ? report : null;
    }

    public static void reportJson(Context context, JSONObject report, ReportCallBack callBack) {
        boolean taken = report != null && enqueue(context, report);
        if (callBack != null) {
            callBack.onFinish(taken ? 0 : -1);
        }
    }

    /** Queues a report that carries a file: the report names the file, whose bytes go with the upload. */
    public static void reportFile(Context context, int type, JSONObject report, byte[] data, int flags, File file,
                                  Set<String> keys, ReportCallBack callBack, String tag) {
        try {
            if (report == null) {
                report = new JSONObject();
            }
            report.put("type", type);
            if (file != null) {
                report.put("file", file.getAbsolutePath());
            }
            if (!TextUtils.isEmpty(tag)) {
                report.put("tag", tag);
            }
        } catch (JSONException e) {
        }
        reportJson(context, report, callBack);
    }

    private static boolean enqueue(Context context, JSONObject report) {
        if (!reportEnabled || !enabledFlag || context == null) {
            return false;
        }
        synchronized (ReportFlusher.class) {
            try (FileWriter out = new FileWriter(new File(context.getFilesDir(), queueFile), true)) {
                out.write(report.toString() + "\n");
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
