package cn.jiguang.extras;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.report.ReportSwitch;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the extra values that a module hands the core. */
public class ExtraSender {
    private static final ExtraSender instance = new ExtraSender();

    public static ExtraSender getInstance() {
        return instance;
    }

    public void sendExtras(Context context, Bundle extras) {
        if (extras == null || extras.isEmpty()) {
            return;
        }
        JSONObject json = new JSONObject();
        for (String key : extras.keySet()) {
            try {
                json.put(key, String.valueOf(extras.get(key)));
            } catch (JSONException e) {
            }
        }
        ReportSwitch.applyJson(context, "extras", json);
    }
}
