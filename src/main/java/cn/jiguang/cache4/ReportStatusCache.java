/*
 * Holds report status values and a process-wide report level. saveStatus keeps statuses in memory
 * keyed by brand plus channel, and also persists them per channel when a channel applies.
 * resolveLevel combines the level set through setReportLevel with a caller's scope.
 */
package cn.jiguang.cache4;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.device3.ContextSettings;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report5.ReportUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class ReportStatusCache {

    public final Map<String, Integer> statusMap = new HashMap<>();
    public static ReportStatusCache instance;
    /**
     * Static and starts at 0 until setReportLevel accepts a value.
     */
    public static int reportLevel;

    public static ReportStatusCache getInstance() {
        if (instance == null) {
            synchronized (ReportStatusCache.class) {
                if (instance == null) {
                    instance = new ReportStatusCache();
                }
            }
        }
        return instance;
    }

    public static void setReportLevel(int reportLevel) {
        // Only values from 0 to 3 are accepted; anything else is ignored and the previous level
        // stays.
        if (reportLevel <= 3 && reportLevel >= 0) {
            ReportStatusCache.reportLevel = reportLevel;
        }
    }

    public void saveStatus(Context context, int status) {
        String brand = ContextSettings.getStringSetting(context);
        boolean cp = StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(brand);
        // A channel is used only when the brand matches the fixed string and uploading is due now.
        // Otherwise channel is "", and for a non-matching brand the key becomes just the brand.
        String channel = cp && ReportUtils.shouldUploadNow(context) ? ReportUtils.getChannel(context) : "";
        boolean isEmpty = TextUtils.isEmpty(channel);
        // Three cases: a non-matching brand is stored in memory only; a matching brand with a
        // channel is stored in memory and persisted; a matching brand with an empty channel stores
        // nothing.
        if (!cp || !isEmpty) {
            statusMap.put(brand + channel, status);
        }
        if (isEmpty) {
            return;
        }
        PrefsHelper.storeItems(context, new Setting[]{Setting.reportStatus(channel).setValue(status)});
    }
    public int resolveLevel(int scope) {
        // Levels 1 and 2 override any scope. For levels 0 and 3, a scope of 1 or 2 is returned
        // as-is and any other scope falls back to the level; for example, level 3 with scope 2
        // gives 2 and with scope 7 gives 3.
        if (reportLevel != 2 && reportLevel != 1) {
            switch (scope) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                default:
                    return reportLevel;
            }
        }
        return reportLevel;
    }
}
