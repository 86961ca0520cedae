package base.core.common.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * 首选项工具类
 * 提供共享首选项的读写功能
 */
public class PrefsUtils {
    /**
     * 设置布尔类型的首选项值
     * @param str 首选项文件名
     * @param context 应用上下文
     * @param key 首选项键名
     * @param value 要存储的布尔值
     */
    public static void setPreference(String str, Context context, String key, boolean value) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * 获取共享首选项实例
     * @param context 应用上下文
     * @param str 首选项文件名
     * @return SharedPreferences实例
     */
    public static SharedPreferences getPrefs(Context context, String str) {
        return SharePreferenceProxy.getSharedPreferences(context.getApplicationContext(), str, 0);
    }

    /**
     * 获取布尔类型的首选项值
     * @param str 首选项文件名
     * @param context 应用上下文
     * @param key 首选项键名
     * @param defaultValue 默认值
     * @return 返回首选项值，如果不存在则返回默认值
     */
    public static boolean getPreference(String str, Context context, String key, boolean defaultValue) {
        return getPrefs(context, str).getBoolean(key, defaultValue);
    }
}
