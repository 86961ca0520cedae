/*
 * Formats a millisecond duration as a clock-style string, choosing a format that includes hours
 * only when the duration reaches one hour.
 */
package app.core.common.support.util;

import app.ui.splash.progress.StringDecryptor;

import java.util.Formatter;
import java.util.Locale;

/**
 * 时长格式化工具
 */
public class AppInfo {
    public static String formatDuration(int time) {
        // Zero, negative values and anything of a full day or more return a fixed decoded string
        // instead of being formatted.
        if (time <= 0 || time >= 86400000) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        // 计算秒
        int lSeconds = (time / 1000) % 60;
        // 计算分钟
        int lMinutes = (time / 60000) % 60;
        // 计算小时
        int lHours = (time / 3600000);
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        if (lHours > 0) {
            return formatter.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    lHours, lMinutes, lSeconds).toString();
        }
        return formatter.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                lMinutes, lSeconds).toString();
    }
}
