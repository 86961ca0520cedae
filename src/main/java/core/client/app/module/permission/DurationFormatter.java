/*
 * Turns a millisecond duration or a minute count into text by choosing a unit range and joining
 * the computed numbers with strings from StringDecryptor.
 */
package core.client.app.module.permission;

import app.ui.splash.progress.StringDecryptor;

/**
 * 时间格式化工具类，将毫秒数转换为可读的时间格式
 */
public class DurationFormatter {

    /**
     * 将毫秒数转换为可读的时间格式
     *
     * @param durationMillis 持续时间（毫秒）
     * @return 格式化后的时间字符串
     */
    public static String formatMillis(long durationMillis) {
        // Anything under a minute returns a fixed string with no number, so zero and negative
        // durations also end up here.
        if (durationMillis < 60000) { // 少于1分钟
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (durationMillis < 3600000) { // 少于1小时
            // Only whole minutes count here; for example, 150000 ms gives 2.
            long minutes = durationMillis / 60000;
            long seconds = (durationMillis % 60000) / 1000;
            return minutes + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else { // 1小时或更多
            // For example, 5400000 ms gives 1 hour and 30 minutes, so the branch that shows
            // minutes is taken; 7200000 ms gives 0 minutes, so only the hour count is shown.
            long hours = durationMillis / 3600000;
            long minutes = (durationMillis % 3600000) / 60000;
            long seconds = (durationMillis % 60000) / 1000;
            
            // 如果分钟大于0，则显示分钟
            if (minutes > 0) {
                return hours + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + minutes + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else {
                return hours + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        }
    }
    
    /**
     * 将分钟数转换为可读的时间格式
     *
     * @param minutes 分钟数
     * @return 格式化后的时间字符串
     */
    public static String formatMinutes(int minutes) {
        // Zero and negative counts return a fixed string, while counts from 1 to 59 show the
        // minutes followed by a suffix.
        if (minutes < 1) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (minutes < 60) {
            return minutes + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            // For example, 125 minutes gives 2 hours and 5 minutes; 120 gives 0 minutes, so only
            // the hour part is returned.
            long hours = minutes / 60;
            long mins = minutes % 60;
            if (mins > 0) {
                return hours + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + mins + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else {
                return hours + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        }
    }
}
