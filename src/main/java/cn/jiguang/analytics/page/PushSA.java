package cn.jiguang.analytics.page;

import android.content.Context;

import cn.jiguang.report.ReportSwitch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page statistics: times how long each activity or fragment is shown and reports each visit; a session
 * ends when the app stays in the background longer than the interval.
 */
public class PushSA {
    private static final PushSA instance = new PushSA();
    private boolean statEnable = true;
    private long interval = 30000;
    private long sessionStart;
    private long lastPause;
    private long pageStart;
    private final java.util.Map<String, Long> fragmentStarts = new java.util.HashMap<>();

    public static PushSA getInstance() {
        return instance;
    }

    public synchronized void setStatEnable(boolean enable) {
        statEnable = enable;
    }

    public synchronized void setInterval(long interval) {
        this.interval = interval;
    }

    public synchronized void onResume(Context context) {
        long now = System.currentTimeMillis();
        if (sessionStart == 0 || (lastPause > 0 && now - lastPause > interval)) {
            sessionStart = now;
        }
        pageStart = now;
    }

    public synchronized void onPause(Context context) {
        long now = System.currentTimeMillis();
        lastPause = now;
        if (pageStart > 0) {
            report(context, "page", null, now - pageStart);
            pageStart = 0;
        }
    }

    public synchronized void onKillProcess(Context context) {
        onPause(context);
        sessionStart = 0;
    }

    public synchronized void onFragmentResume(Context context, String name) {
        fragmentStarts.put(name, System.currentTimeMillis());
    }

    public synchronized void onFragmentPause(Context context, String name) {
        Long start = fragmentStarts.remove(name);
        if (start != null) {
            report(context, "fragment", name, System.currentTimeMillis() - start);
        }
    }

    private void report(Context context, String kind, String name, long duration) {
        if (!statEnable) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("kind", kind);
            json.put("name", name);
            json.put("duration", duration);
            json.put("session", sessionStart);
            ReportSwitch.applyJson(context, "page_stat", json);
        } catch (JSONException e) {
        }
    }
}
