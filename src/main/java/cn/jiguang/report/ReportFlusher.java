package cn.jiguang.report;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Sends the queued reports of {@link ReportSwitch} to the report server in one request and empties the
 * queue when the server took them. The report server is not part of this build: {@link #reportUrl} is
 * empty unless it is pointed at one, and the queue then stays.
 */
public class ReportFlusher {
    public static volatile String reportUrl = "";

    /** Returns the HTTP code of the upload, 0 when there was nothing to send, -1 when there is no server. */
    public static synchronized int flush(Context context) {
        if (context == null) {
            return -1;
        }
        File queue = new File(context.getFilesDir(), ReportSwitch.queueFile);
        String text = null;
        try {
            text = queue.exists() ? new String(Files.readAllBytes(queue.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        if (TextUtils.isEmpty(reportUrl)) {
            return -1;
        }
        JSONArray reports = new JSONArray();
        for (String line : text.split("\n")) {
            try {
                if (!TextUtils.isEmpty(line.trim())) {
                    reports.put(new JSONObject(line));
                }
            } catch (Exception e) {
            }
        }
        HttpRequest request = new HttpRequest(reportUrl);
        request.setRequestProperty("Content-Type", "application/json");
        request.setBody(reports.toString());
        HttpResponse response = HttpUtils.httpPost(context, request);
        if (response.getResponseCode() == 200) {
            queue.delete();
        }
        return response.getResponseCode();
    }
}
