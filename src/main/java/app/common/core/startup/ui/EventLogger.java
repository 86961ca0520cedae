/*
 * Builds analytics Bundles from category, action and label strings and sends them through one
 * shared low-priority EventFactory created at class load. Both log methods fill the Bundle through
 * putIfNotEmpty and send it with the same event code, so they differ only in that
 * logEventWithValue adds a long entry.
 */
package app.common.core.startup.ui;

import android.os.Bundle;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import app.stats.core.model.EventPriority;
import app.stats.core.report.event.impl.EventFactory;

/**
 * 事件记录器
 */
public class EventLogger {

    public static final EventFactory logger;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Only this second decrypt result is passed to EventFactory, and the factory exists before
        // any log call can run.
        logger = new EventFactory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), EventPriority.LOW.ordinal(), false, true);
    }

    /**
     * 获取事件处理器
     *
     * @return 事件处理器
     */
    public static EventFactory getLogger() {
        return logger;
    }

    /**
     * 记录事件
     *
     * @param category 事件分类
     * @param action   事件动作
     * @param label    事件标签
     */
    public static void logEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        putIfNotEmpty(params, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), category);
        putIfNotEmpty(params, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);
        putIfNotEmpty(params, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
        getLogger().sendWithBundle(67240565, params);
    }

    /**
     * 记录带数值事件
     *
     * @param category 事件分类
     * @param action   事件动作
     * @param label    事件标签
     * @param millis   数值
     */
    public static void logEventWithValue(String category, String action, String label, long millis) {
        Bundle params = new Bundle();
        putIfNotEmpty(params, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), category);
        putIfNotEmpty(params, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);
        putIfNotEmpty(params, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
        // The long is stored directly without the emptiness check, so a zero or negative millis is
        // still sent.
        params.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), millis);
        getLogger().sendWithBundle(67240565, params);
    }

    /**
     * The check is on the key, not the value: a non-empty key with a null or empty value is still
     * put into the Bundle, while an empty or null key skips the put.
     */
    public static void putIfNotEmpty(Bundle bundle, String str, String str2) {
        if (!TextUtils.isEmpty(str)) {
            bundle.putString(str, str2);
        }
    }
}
