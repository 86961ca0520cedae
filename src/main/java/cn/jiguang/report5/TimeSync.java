/*
 * Keeps the offset between server time and the local clock, and uses it to turn local milliseconds
 * into server seconds. saveServerTime stores a server value together with the local time it was
 * received, both in volatile statics and in two persisted settings. getTimeOffset prefers the
 * statics and reloads them from the settings when they are empty. With no saved pair the offset is
 * 0, so conversion falls back to the local clock.
 */
package cn.jiguang.report5;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;

import app.ui.splash.progress.StringDecryptor;

public class TimeSync {
    /**
     * Both stay null until saveServerTime or getTimeOffset fills them; the offset comes from
     * memory only when both are non-null.
     */
    public static volatile Long localTime;
    public static volatile Long serverTime;

    public static long toServerSeconds(Context paramContext, long curTime) {
        // Example: server 10,000 saved at local 7,000 gives an offset of 3,000; curTime 20,000
        // yields (20,000 + 3,000) / 1000 = 23, with integer division truncating.
        return (curTime + getTimeOffset(paramContext)) / 1000L;
    }

    /**
     * True only when setting D is positive and setting E is non-empty; these are the settings read
     * by ReportUtils.getLastReportTime and getDeviceId.
     */
    public static boolean isSessionValid(Context context) {
        long lastUploadTime = ((Long) PrefsHelper.getValue(context, Setting.persistentLongD())).longValue();
        if (lastUploadTime <= 0L) {
            Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        }
        if (TextUtils.isEmpty((String) PrefsHelper.getValue(context, Setting.persistentStringE()))) {
            Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        }

        return true;
    }

    public static long getCurrentServerTime(Context paramContext) {
        return toServerSeconds(paramContext, System.currentTimeMillis());
    }

    public static void saveServerTime(Context paramContext, long paramLong) {
        // Non-positive values are ignored and the previous pair stays.
        if (paramLong > 0L) {
            long l = System.currentTimeMillis();
            serverTime = paramLong;
            localTime = l;
            Setting localSetting1 = Setting.longMinusOneK();
            Setting localSetting2 = Setting.longMinusOneJ();
            // Both values are written in one storeItems call.
            PrefsHelper.storeItems(paramContext, (Setting[]) new Setting[]{localSetting1.setValue(Long.valueOf(paramLong)), localSetting2.setValue(Long.valueOf(l))});
        }
    }

    // 服务器时间与本地时间之差，优先使用内存中的值
    public static long getTimeOffset(Context paramContext) {
        if ((serverTime != null) && (localTime != null)) {
            return serverTime.longValue() - localTime.longValue();
        }
        long l2 = ((Long) PrefsHelper.getValue(paramContext, Setting.longMinusOneJ())).longValue();
        long l1 = ((Long) PrefsHelper.getValue(paramContext, Setting.longMinusOneK())).longValue();
        // A zero in either persisted value means no pair is saved; any other values are cached and
        // used.
        if ((l2 != 0L) && (l1 != 0L)) {
            serverTime = Long.valueOf(l1);
            localTime = Long.valueOf(l2);
            return l1 - l2;
        }
        return 0L;
    }
}
