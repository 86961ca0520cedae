/*
 * Uploads stored statistics reports in chunks when the cache-clearing step runs, unless
 * StrategyManager blocks item 2600. clearCache loads the saved JSON array through StatReporter and
 * splits it with AppInfoCollector. Each chunk is wrapped in a report object with its position, the
 * chunk total and a random UUID, gets an extra field merged in by DeviceHelper, and is then sent.
 * Stored reports are cleared and the base clearCache is run only after every chunk has been handed
 * to reportObject.
 */
package cn.jiguang.report;

import android.content.Context;

import cn.jiguang.cache.BaseAction;
import cn.jiguang.common.apps.AppInfoCollector;
import cn.jiguang.log3.Logger2;
import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.strategy.StrategyManager;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportUploadTask extends BaseAction {
    /**
     * Set by getName; clearCache works from its own context parameter instead.
     */
    public Context appContext;

    @Override
    public String getName(Context context) {
        this.appContext = context;
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isStored(Context context, String str) {
        // Unconditionally true for any context and key.
        return true;
    }

    @Override
    public boolean shouldClean(Context context, String str) {
        return super.shouldClean(context, str);
    }

    @Override
    public void deleteCache(Context context, String str) {
        super.deleteCache(context, str);
    }

    @Override
    public void clearCache(Context context, String str) {
        // While 2600 is blocked the whole upload is skipped, leaving stored reports in place for a
        // later run.
        if (!StrategyManager.getInstance().isBlocked(2600)) {
            try {
                JSONArray loadReports = StatReporter.loadReports(context);
                // Null or empty storage falls through to the debug log below without sending or
                // clearing anything.
                if (loadReports != null && loadReports.length() != 0) {
                    ArrayList<JSONArray> splitJsonArray = AppInfoCollector.splitJsonArray(loadReports);
                    // A failed split returns early without clearing, so the loaded reports stay
                    // stored.
                    if (splitJsonArray == null || splitJsonArray.isEmpty()) {
                        Logger2.warn(StringDecryptor.decrypt(new byte[]{-46, 69, -7, 117, -7, 66, -9, 109, -12, 100, -5, 117, -53, 117, -7, 117, -15, 114, -20, 104, -5}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    int size = splitJsonArray.size();
                    int i = 0;
                    // Each chunk is sent as its own report, tagged with its 1-based position and the chunk count.
                    while (i < size) {
                        JSONObject report = new JSONObject();
                        JSONArray chunk = splitJsonArray.get(i);
                        // next is the 1-based index: with 3 chunks the reports carry 1 of 3, 2 of
                        // 3, then 3 of 3.
                        int next = i + 1;
                        report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), next);
                        report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), size);
                        report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), chunk);
                        // A fresh UUID per chunk gives every report its own identifier even when
                        // chunks come from the same load.
                        report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), UUID.randomUUID().toString());
                        DeviceHelper.mergeJsonField(context, report, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        i = next;
                        DeviceHelper.reportObject(context, report);
                    }
                    // Clearing runs only after the loop finishes; an exception inside the loop
                    // jumps to the catch and skips it, so nothing is deleted when a send fails
                    // partway.
                    StatReporter.clearReports(context);
                    super.clearCache(context, str);
                    return;
                }
                Logger2.debug(StringDecryptor.decrypt(new byte[]{-45, 65, -8, 113, -8, 70, -10, 105, -11, 96, -6, 113, -54, 113, -8, 113, -16, 118, -19, 108, -6}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (Throwable t) {
                // Any Throwable, including JSONException from put, is logged and swallowed, and
                // the base clearCache is not reached in that case.
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.getMessage());
            }
        }
    }
}
